package ${packageName};

import ${baseMapperPackage};
import ${beanPackageName}.${beanName};

/**
 * Mapper of ${tableName}
 *
 * @author ${creator}
 */
public interface ${className} extends ${baseMapperPackage?keep_after_last(".")}<${beanName}> {
}
