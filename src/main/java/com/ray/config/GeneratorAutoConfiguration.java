/*
 * Registers the code generator's beans only when ray.generator.enable equals "true", and binds
 * GeneratorConfigProperties and DatabaseConfigProperties from configuration. generatorConstants
 * turns the injected settings into a GeneratorConstants object: it sets fixed base class names,
 * copies settings, and builds output directories from the JVM working directory. Each other bean
 * method just creates its object with new.
 */
package com.ray.config;

import com.ray.code.GenerateStarter;
import com.ray.code.JDBCUtil;
import com.ray.code.impl.GenerateBean;
import com.ray.code.impl.GenerateController;
import com.ray.code.impl.GenerateMapper;
import com.ray.code.impl.GenerateServiceI;
import com.ray.code.impl.GenerateServiceImpl;
import com.ray.code.impl.GenerateXml;
import com.ray.exec.ExecuteGenerateStart;

import javax.annotation.Resource;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

@AutoConfiguration
@EnableConfigurationProperties({GeneratorConfigProperties.class, DatabaseConfigProperties.class})
@ConditionalOnProperty(prefix = "ray.generator", name = "enable", havingValue = "true")
public class GeneratorAutoConfiguration {

    @Resource
    private GeneratorConfigProperties generatorConfig;

    @Bean
    public GeneratorConstants generatorConstants() {
        GeneratorConstants c = new GeneratorConstants();
        c.MAPPER_MODULE_NAME = generatorConfig.getMapperModuleName();
        // The base class names are fixed rather than configured, and each is a full class name:
        // BASE_BEAN_PACKAGE becomes "com.ray.base.BaseBean".
        String basePackageName = "com.ray.base";
        c.BASE_BEAN_PACKAGE = basePackageName + ".BaseBean";
        c.BASE_CONTROLLER_PACKAGE = basePackageName + ".BaseController";
        c.BASE_MAPPER_BEAN_PACKAGE = basePackageName + ".BaseMapper";
        c.BASE_SERVICE_BEAN_PACKAGE = basePackageName + ".IBaseService";
        c.BASE_SERVICE_IMPL_PACKAGE = basePackageName + ".BaseServiceImpl";
        c.FILTER_COLUMNS = generatorConfig.getFilterColumns();
        // user.dir is the directory the JVM was started from, so the output locations change with
        // the launch directory.
        String baseDir = System.getProperty("user.dir");
        System.out.println("Current project dir: " + baseDir);
        c.BASE_DIR = baseDir + Symbol.SLASH.getValue();
        // Each path ends with the separator so names can be appended. With user.dir "/work/app",
        // SLASH as "/" and codeServerName "api", DIR is "/work/app/api/". An unset server name
        // becomes the text "null" in the path.
        c.DIR = c.BASE_DIR + generatorConfig.getCodeServerName() + Symbol.SLASH.getValue();
        c.BEAN_DIR = c.BASE_DIR + generatorConfig.getBeanServerName() + Symbol.SLASH.getValue();
        c.MAPPER_DIR = c.BASE_DIR + generatorConfig.getMapperServerName() + Symbol.SLASH.getValue();
        // Classpath folder of the templates, "/ftl", read through the class loader so it works
        // from a packed jar and from a folder whose path needs URL escaping.
        c.TEMPLATE_PATH = Symbol.SLASH.getValue() + "ftl";
        // Fields not assigned here, such as JAVA_DIR and RESOURCE_DIR, keep their defaults.
        c.CREATOR = generatorConfig.getCreator();
        return c;
    }

    @Bean
    public GenerateStarter generateStarter() {
        return new GenerateStarter();
    }


    @Bean
    public GenerateBean generateBean() {
        return new GenerateBean();
    }

    @Bean
    public GenerateController generateController() {
        return new GenerateController();
    }

    @Bean
    public GenerateServiceI generateServiceI() {
        return new GenerateServiceI();
    }

    @Bean
    public GenerateServiceImpl generateServiceImpl() {
        return new GenerateServiceImpl();
    }

    @Bean
    public GenerateMapper generateMapper() {
        return new GenerateMapper();
    }

    @Bean
    public GenerateXml generateXml() {
        return new GenerateXml();
    }

    @Bean
    public JDBCUtil jdbcUtil() {
        return new JDBCUtil();
    }

    @Bean
    public ExecuteGenerateStart executeGenerateStart() {
        return new ExecuteGenerateStart();
    }

}
