/*
 * Prepares the controller generator for one table. It names the controller class from the table
 * name, and derives the entity and service interface class names from the same table name, so the
 * generated controller refers to the types the other generators create. It collects their packages
 * from the constants as template parameters. The template file is set before the inherited
 * generate runs.
 */
package com.ray.code.impl;

import com.ray.bean.TableBean;
import com.ray.code.base.GenerateCode;
import com.ray.config.FtlName;
import com.ray.config.GeneratorConstants;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerateController extends GenerateCode {
    private static final Logger log = LoggerFactory.getLogger(GenerateController.class);
    @Resource
    private GeneratorConstants constants;

    @Override
    public void params(TableBean tableBean) {
        super.setClassName(tableNameFormat(tableBean.getTableName(), FtlName.CONTROLLER.getFormat()));
        String bean = tableNameFormat(tableBean.getTableName(), FtlName.BEAN.getFormat());
        String servicei = tableNameFormat(tableBean.getTableName(), FtlName.SERVICEI.getFormat());

        Map<String, Object> params = new HashMap<>(16);
        params.put("packageName", constants.CONTROLLER_PACKAGE_NAME);
        params.put("baseControllerPackage", constants.BASE_CONTROLLER_PACKAGE);
        params.put("beanPackageName", constants.BEAN_PACKAGE_NAME);
        params.put("bean", bean);
        params.put("serviceIPackageName", constants.SERVICE_I_PACKAGE_NAME);
        params.put("servicei", servicei);
        params.put("tableName", tableBean.getTableName());
        super.setParams(params);
        // Only the package is given here, unlike the bean, mapper and XML generators, which also
        // pass a directory and file type.
        super.setPath(constants.CONTROLLER_PACKAGE_NAME);
    }

    @Override
    public void generate(TableBean tableBean) {
        super.setFtlFileName(FtlName.CONTROLLER.getFtlFileName());
        super.generate(tableBean);
    }
}
