/*
 * Prepares the service implementation generator for one table. Its class name and the entity,
 * mapper and service interface names are all derived from the one table name with different
 * formats, so the generated class refers to the same names the other generators produce. The
 * matching packages, including the base implementation package, come from the constants. The
 * template file is set before the inherited generate runs.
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

public class GenerateServiceImpl extends GenerateCode {
    private static final Logger log = LoggerFactory.getLogger(GenerateServiceImpl.class);
    @Resource
    private GeneratorConstants constants;

    @Override
    public void params(TableBean tableBean) {
        super.setClassName(tableNameFormat(tableBean.getTableName(), FtlName.SERVICEIMPL.getFormat()));
        // These three names use the same formats as GenerateBean, GenerateMapper and
        // GenerateServiceI, so the generated references line up with those classes' names.
        String beanName = tableNameFormat(tableBean.getTableName(), FtlName.BEAN.getFormat());
        String beanMapper = tableNameFormat(tableBean.getTableName(), FtlName.MAPPER.getFormat());
        String servicei = tableNameFormat(tableBean.getTableName(), FtlName.SERVICEI.getFormat());
        Map<String, Object> params = new HashMap<>(16);
        params.put("packageName", constants.SERVICE_IMPL_PACKAGE_NAME);
        params.put("baseServiceImplPackage", constants.BASE_SERVICE_IMPL_PACKAGE);
        params.put("beanPackageName", constants.BEAN_PACKAGE_NAME);
        params.put("bean", beanName);
        params.put("mapperPackageName", constants.MAPPER_PACKAGE_NAME);
        params.put("beanMapper", beanMapper);
        params.put("serviceIPackageName", constants.SERVICE_I_PACKAGE_NAME);
        params.put("servicei", servicei);
        params.put("tableName", tableBean.getTableName());
        super.setParams(params);
        super.setPath(constants.SERVICE_IMPL_PACKAGE_NAME);
    }

    @Override
    public void generate(TableBean tableBean) {
        super.setFtlFileName(FtlName.SERVICEIMPL.getFtlFileName());
        super.generate(tableBean);
    }
}
