/*
 * Prepares the mapper interface generator for one table. The class name comes from the table name
 * with the mapper format and the entity name with the bean format. The mapper, entity and base
 * mapper packages come from the constants, which must already hold the current module's values.
 * The template file is chosen before the inherited generate runs.
 */
package com.ray.code.impl;

import com.ray.bean.TableBean;
import com.ray.code.base.GenerateCode;
import com.ray.config.FileType;
import com.ray.config.FtlName;
import com.ray.config.GeneratorConstants;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerateMapper extends GenerateCode {
    private static final Logger log = LoggerFactory.getLogger(GenerateMapper.class);
    @Resource
    private GeneratorConstants constants;

    @Override
    public void params(TableBean tableBean) {
        super.setClassName(tableNameFormat(tableBean.getTableName(), FtlName.MAPPER.getFormat()));
        String beanName = tableNameFormat(tableBean.getTableName(), FtlName.BEAN.getFormat());
        Map<String, Object> params = new HashMap<>(16);
        params.put("packageName", constants.MAPPER_PACKAGE_NAME);
        params.put("beanName", beanName);
        params.put("tableName", tableBean.getTableName());
        params.put("beanPackageName", constants.BEAN_PACKAGE_NAME);
        // the base mapper class for each mapper interface
        params.put("baseMapperPackage", constants.BASE_MAPPER_BEAN_PACKAGE);
        super.setParams(params);
        // Written as a Java file under MAPPER_DIR; GenerateXml uses the same package and
        // directory.
        super.setPath(constants.MAPPER_PACKAGE_NAME, constants.MAPPER_DIR, FileType.JAVA.getValue());
    }

    @Override
    public void generate(TableBean tableBean) {
        super.setFtlFileName(FtlName.MAPPER.getFtlFileName());
        super.generate(tableBean);
    }
}
