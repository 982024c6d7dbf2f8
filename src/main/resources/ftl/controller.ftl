package ${packageName};

import ${baseControllerPackage};
import ${beanPackageName}.${bean};
import ${serviceIPackageName}.${servicei};

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller of ${tableName}, serving ${bean}
 *
 * @author ${creator}
 */
@RestController
@RequestMapping("/${tableName}")
public class ${className} extends ${baseControllerPackage?keep_after_last(".")} {

    @Resource
    private ${servicei} ${servicei?uncap_first};
}
