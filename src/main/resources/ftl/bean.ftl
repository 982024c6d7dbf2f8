package ${packageName};

import ${baseBeanPackage};
<#if columnList?filter(column -> column.dataType == "Date")?has_content>
import java.util.Date;
</#if>

import lombok.Data;

/**
 * ${tableComment} (${tableName})
 *
 * @author ${creator}
 */
@Data
public class ${className} extends ${baseBeanPackage?keep_after_last(".")} {
<#list columnList as column>

    /**
     * ${column.columnComment}
     */
    private ${column.dataType} ${column.columnNameFormat};
</#list>
}
