package com.ray.bean;

import lombok.Data;

/**
 * 列信息
 */
@Data
public class ColumnBean {

    /**
     * 列名
     */
    private String columnName;

    /**
     * 列注释
     */
    private String columnComment;

    /**
     * 列对应的Java类型
     */
    private String dataType;

    /**
     * 驼峰格式的列名
     */
    private String columnNameFormat;
}
