/*
 * Drives one generation run. It reads the module-to-tables map from generatorConfigProperties and
 * looks up the current schema once. Then, for each module, it first rewrites the package names in
 * the constants and fetches that module's tables. It hands each table to the six generators in a
 * fixed order. The generators read their package names from those constants fields, so
 * updateModuleProperties has to run for a module before any generator sees its tables, and each
 * module's values overwrite the previous module's.
 */
package com.ray.code;

import com.ray.bean.TableBean;
import com.ray.code.impl.GenerateBean;
import com.ray.code.impl.GenerateController;
import com.ray.code.impl.GenerateMapper;
import com.ray.code.impl.GenerateServiceI;
import com.ray.code.impl.GenerateServiceImpl;
import com.ray.code.impl.GenerateXml;
import com.ray.config.GeneratorConfigProperties;
import com.ray.config.GeneratorConstants;
import com.ray.config.Symbol;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class GenerateStarter {
    /**
     * Holds the module-specific package names that updateModuleProperties writes and the
     * generators read.
     */
    @Resource
    private GeneratorConstants constants;
    @Resource
    private GenerateBean generateBean;
    @Resource
    private GenerateMapper generateMapper;
    @Resource
    private GenerateServiceI generateServiceI;
    @Resource
    private GenerateServiceImpl generateServiceImpl;
    @Resource
    private GenerateController generateController;
    @Resource
    private GenerateXml generateXml;
    @Autowired
    private JDBCUtil jdbcUtil;
    @Autowired
    private GeneratorConfigProperties generatorConfigProperties;

    public void start() {
        // Get modules and their tables.
        Map<String, String> moduleAndTablesMap = generatorConfigProperties.getModuleAndTablesMap();
        // A missing map and an empty map (checked next) both end the run with the same console
        // message, before any database access.
        if (moduleAndTablesMap == null) {
            System.out.println("Generate fail, please set modules and tables to generate first.");
            return;
        }
        Set<String> moduleKeys = moduleAndTablesMap.keySet();
        if (CollectionUtils.isEmpty(moduleKeys)) {
            System.out.println("Generate fail, please set modules and tables to generate first.");
            return;
        }
        // The schema is read once for all modules. If that query fails it is null, and the table
        // lookup's "table_schema = ?" then matches nothing.
        String schemaName = jdbcUtil.selectDataBase();
        for (String moduleKey : moduleKeys) {
            // Must come before the generators below, because they take their package names from
            // the constants this call sets.
            updateModuleProperties(moduleKey);
            String tableNameStr = moduleAndTablesMap.get(moduleKey);
            // All whitespace is stripped before splitting, so a value such as "t_student, t_class"
            // becomes the two names t_student and t_class, assuming Symbol.COMMA yields a comma.
            tableNameStr = tableNameStr.replaceAll("\\s", "");
            String[] arr = tableNameStr.split(Symbol.COMMA.getValue());
            List<String> tableNames = Arrays.asList(arr);
            // Names with no matching table in the schema are simply absent from the result, so
            // they produce no files.
            List<TableBean> tableBeanList = jdbcUtil.selectTables(schemaName, tableNames);
            for (TableBean tableBean : tableBeanList) {
                generateBean.generate(tableBean);
                generateMapper.generate(tableBean);
                generateServiceI.generate(tableBean);
                generateServiceImpl.generate(tableBean);
                generateXml.generate(tableBean);
                generateController.generate(tableBean);
            }

            System.out.println("***********Module: " + moduleKey + " generate complete**********************");
        }
    }

    /**
     * Derives every module-specific package from the configured prefix, packageName and
     * basePackage. For example, if Symbol.DOT yields a dot, prefix com.ray, packageName modules
     * and module studentMgr give PACKAGE_NAME com.ray.modules.studentMgr and
     * CONTROLLER_PACKAGE_NAME com.ray.modules.studentMgr.controller. BASE_PACKAGE does not include
     * the module. PACKAGE_NAME is assigned before the four sub-packages built on it.
     */
    public void updateModuleProperties(String moduleName) {
        String prefixPackageName = generatorConfigProperties.getPrefixPackageName() + Symbol.DOT.getValue();
        // Set module name, eg. studentMgr
        constants.MODULE_NAME = moduleName;
        // Set package name for module
        constants.PACKAGE_NAME = prefixPackageName + generatorConfigProperties.getPackageName() +
                Symbol.DOT.getValue() + constants.MODULE_NAME;
        // Set bean package name for module
        constants.BEAN_PACKAGE_NAME = prefixPackageName + generatorConfigProperties.getBeanPackageName() +
                Symbol.DOT.getValue() + constants.MODULE_NAME;
        // Set base package name
        constants.BASE_PACKAGE = prefixPackageName + generatorConfigProperties.getBasePackage();
        // Set controller package name
        constants.CONTROLLER_PACKAGE_NAME = constants.PACKAGE_NAME + ".controller";
        // Set mapper package name
        constants.MAPPER_PACKAGE_NAME = constants.PACKAGE_NAME + ".mapper";
        // Set service interface package name
        constants.SERVICE_I_PACKAGE_NAME = constants.PACKAGE_NAME + ".service.i";
        // Set service implement package name
        constants.SERVICE_IMPL_PACKAGE_NAME = constants.PACKAGE_NAME + ".service.impl";
    }
}
