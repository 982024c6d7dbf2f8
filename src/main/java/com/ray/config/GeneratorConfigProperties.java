/*
 * Holds the ray.generator settings that Spring binds from configuration. Lombok's @Data supplies
 * the getters and setters that binding and GeneratorAutoConfiguration use, and fields with no
 * setting stay null.
 */
package com.ray.config;

import java.util.Map;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Relaxed binding maps keys such as ray.generator.mapper-module-name to mapperModuleName. Entries
 * under ray.generator.module-and-tables-map fill moduleAndTablesMap by key.
 */
@ConfigurationProperties(prefix = "ray.generator")
@Data
public class GeneratorConfigProperties {

    /**
     * 启用生成器的开关，配置为 true 时启用生成器。
     */
    private Boolean enable;

    /**
     * 代码生成器的创建者
     */
    private String creator;

    /**
     * 生成代码存放在哪个目录下
     */
    private String basePackage;

    /**
     * bean所处的包的名称
     */
    private String beanPackageName;

    /**
     * 哪些列不用生成
     */
    private String filterColumns;

    /**
     * mapper模块名
     */
    private String mapperModuleName;

    /**
     * 基础包名
     */
    private String packageName;

    /**
     * 上级包名
     */
    private String prefixPackageName;

    /**
     * bean的模块名
     */
    private String beanServerName;

    /**
     * mapper的模块名
     */
    private String mapperServerName;

    /**
     * 代码生成的模块名
     */
    private String codeServerName;

    /**
     * 模块和表名的映射
     */
    private Map<String, String> moduleAndTablesMap;

}
