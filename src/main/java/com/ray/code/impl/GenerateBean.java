package com.ray.code.impl;

import com.ray.bean.ColumnBean;
import com.ray.bean.TableBean;
import com.ray.code.JDBCUtil;
import com.ray.code.base.GenerateCode;
import com.ray.config.FileType;
import com.ray.config.FtlName;
import com.ray.config.GeneratorConstants;
import com.ray.config.Symbol;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Generates the entity class for a table, with one field per column except those in
 * FILTER_COLUMNS.
 */
public class GenerateBean extends GenerateCode {
    private static final Logger log = LoggerFactory.getLogger(GenerateBean.class);
    @Resource
    private GeneratorConstants constants;
    @Autowired
    private JDBCUtil jdbcUtil;

    @Override
    public void params(TableBean tableBean) {
        super.setClassName(tableNameFormat(tableBean.getTableName(), FtlName.BEAN.getFormat()));
        // Filter columns
        String[] arr = constants.FILTER_COLUMNS.split(Symbol.COMMA.getValue());
        List<String> filterColumns = Arrays.asList(arr);
        // Get all columns by table
        String schemaName = jdbcUtil.selectDataBase();
        List<ColumnBean> columnList = jdbcUtil.selectColumnsByTable(schemaName, tableBean.getTableName(), filterColumns);
        for(ColumnBean columnBean : columnList) {
            // Fills the camel-case name the template uses for fields.
            columnBean.setColumnNameFormat(formatColumnName(columnBean.getColumnName()));
        }
        Map<String, Object> params = new HashMap<>(16);
        params.put("packageName", constants.BEAN_PACKAGE_NAME);
        params.put("columnList", columnList);
        params.put("tableName", tableBean.getTableName());
        // The table comment
        params.put("tableComment", tableBean.getTableComment());
        // The base class for each entity class to be generated
        params.put("baseBeanPackage", constants.BASE_BEAN_PACKAGE);
        super.setParams(params);
        super.setPath(constants.BEAN_PACKAGE_NAME, constants.BEAN_DIR, FileType.JAVA.getValue());
    }

    @Override
    public void generate(TableBean tableBean) {
        super.setFtlFileName(FtlName.BEAN.getFtlFileName());
        super.generate(tableBean);
    }

    /**
     * Converts the underscore nomenclature to a normal hump nomenclature for a given column name.
     *
     * @param columnName The column name to be formatted (eg student_name)
     * @return The column name in normal hump representation. (eg studentName)
     */
    public String formatColumnName(String columnName) {
        // Empty segments stay empty, so "a__b" gives "aB"; a name without underscores is returned
        // unchanged.
        String[] arr = columnName.split("[_]");
        String format = null;
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                format = arr[i];
            } else {
                // capitalize the given string. Example: abc -> Abc
                format = format + StringUtils.capitalize(arr[i]);
            }
        }
        return format;
    }
}
