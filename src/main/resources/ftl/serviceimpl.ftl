package ${packageName};

import ${baseServiceImplPackage};
import ${beanPackageName}.${bean};
import ${mapperPackageName}.${beanMapper};
import ${serviceIPackageName}.${servicei};

import org.springframework.stereotype.Service;

/**
 * Service implementation of ${tableName}
 *
 * @author ${creator}
 */
@Service
public class ${className} extends ${baseServiceImplPackage?keep_after_last(".")}<${beanMapper}, ${bean}> implements ${servicei} {
}
