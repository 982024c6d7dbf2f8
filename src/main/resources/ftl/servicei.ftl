package ${packageName};

import ${baseServiceBeanPackage};
import ${beanPackageName}.${bean};

/**
 * Service of ${tableName}
 *
 * @author ${creator}
 */
public interface ${className} extends ${baseServiceBeanPackage?keep_after_last(".")}<${bean}> {
}
