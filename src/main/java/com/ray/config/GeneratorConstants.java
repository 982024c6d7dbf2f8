package com.ray.config;

/**
 * 代码生成器配置
 */
public class GeneratorConstants {

    /**
     * 源文件目录
     */
    public String JAVA_DIR = "src/main/java/";
    /**
     * 资源文件目录
     */
    public String RESOURCE_DIR = "src/main/resources/";

    /**
     * 基础包名
     */
    public String PACKAGE_NAME;
    /**
     * 实体类的包名
     */
    public String BEAN_PACKAGE_NAME;
    /**
     * Controller的包名
     */
    public String CONTROLLER_PACKAGE_NAME;
    /**
     * Mapper接口层的包名
     */
    public String MAPPER_PACKAGE_NAME;
    /**
     * Service接口层的包名
     */
    public String SERVICE_I_PACKAGE_NAME;
    /**
     * ServiceImpl层的包名
     */
    public String SERVICE_IMPL_PACKAGE_NAME;

    /**
     * 父类的包名
     */
    public String BASE_PACKAGE;
    /**
     * 父类实体类的包名
     */
    public String BASE_BEAN_PACKAGE;
    /**
     * 父类Controller的包名
     */
    public String BASE_CONTROLLER_PACKAGE;
    /**
     * 父类Mapper接口层的包名
     */
    public String BASE_MAPPER_BEAN_PACKAGE;
    /**
     * 父类Service接口层的包名
     */
    public String BASE_SERVICE_BEAN_PACKAGE;
    /**
     * 父类ServiceImpl层的包名
     */
    public String BASE_SERVICE_IMPL_PACKAGE;

    /**
     * 实体类过滤的字段
     */
    public String FILTER_COLUMNS;

    /**
     * 项目根目录
     */
    public String BASE_DIR;

    /**
     * 生成代码在哪个目录
     */
    public String DIR;

    /**
     * bean所在的项目目录
     */
    public String BEAN_DIR;

    /**
     * mapper所在的项目目录
     */
    public String MAPPER_DIR;

    /**
     * ftl路径
     */
    public String TEMPLATE_PATH;

    /**
     * 创建者
     */
    public String CREATOR;

    /**
     * controller生成的模块名
     */
    public String MODULE_NAME;

    /**
     * mapper要去哪个模块生成
     */
    public String MAPPER_MODULE_NAME;
}
