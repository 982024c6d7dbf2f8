/*
 * Prepares the mapper XML generator for one table. The file name comes from the table name with
 * the XML format. The template gets only the mapper package and the mapper interface name, derived
 * with the mapper format so the XML points at the interface GenerateMapper produces. The template
 * file is set before the inherited generate runs.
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

public class GenerateXml extends GenerateCode {
    private static final Logger log = LoggerFactory.getLogger(GenerateXml.class);
    @Resource
    private GeneratorConstants constants;

    @Override
    public void params(TableBean tableBean) {
        super.setClassName(tableNameFormat(tableBean.getTableName(), FtlName.XML.getFormat()));
        // Uses the mapper format, not the XML one, because the XML refers to the mapper interface.
        String beanMapper = tableNameFormat(tableBean.getTableName(), FtlName.MAPPER.getFormat());
        Map<String, Object> params = new HashMap<>(16);
        params.put("mapperPackageName", constants.MAPPER_PACKAGE_NAME);
        params.put("beanMapper", beanMapper);
        super.setParams(params);
        // Same package and directory as the mapper interface, so MyBatis pairs the two.
        super.setPath(constants.MAPPER_PACKAGE_NAME, constants.MAPPER_DIR, FileType.XML.getValue());
    }

    @Override
    public void generate(TableBean tableBean) {
        super.setFtlFileName(FtlName.XML.getFtlFileName());
        super.generate(tableBean);
    }
}
