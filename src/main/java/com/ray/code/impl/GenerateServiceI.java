/*
 * Prepares the service interface generator for one table. It names the interface from the table
 * name and passes the entity class name, its package and the base service package as template
 * parameters, with all packages read from the constants. The template file is set first, then the
 * inherited generate runs.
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

public class GenerateServiceI extends GenerateCode {
    private static final Logger log = LoggerFactory.getLogger(GenerateServiceI.class);
    @Resource
    private GeneratorConstants constants;

    @Override
    public void params(TableBean tableBean) {
        super.setClassName(tableNameFormat(tableBean.getTableName(), FtlName.SERVICEI.getFormat()));
        String beanName = tableNameFormat(tableBean.getTableName(), FtlName.BEAN.getFormat());
        Map<String, Object> params = new HashMap<>(16);
        params.put("packageName", constants.SERVICE_I_PACKAGE_NAME);
        params.put("baseServiceBeanPackage", constants.BASE_SERVICE_BEAN_PACKAGE);
        params.put("beanPackageName", constants.BEAN_PACKAGE_NAME);
        params.put("bean", beanName);
        params.put("tableName", tableBean.getTableName());
        super.setParams(params);
        // Only the package is passed, as for the controller and the service implementation.
        super.setPath(constants.SERVICE_I_PACKAGE_NAME);
    }

    @Override
    public void generate(TableBean tableBean) {
        super.setFtlFileName(FtlName.SERVICEI.getFtlFileName());
        super.generate(tableBean);
    }
}
