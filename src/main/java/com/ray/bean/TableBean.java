package com.ray.bean;

import lombok.Data;

/**
 * 表信息
 */
@Data
public class TableBean {

    /**
     * 表名
     */
    private String tableName;

    /**
     * 表注释
     */
    private String tableComment;
}
