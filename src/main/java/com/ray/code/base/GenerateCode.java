package com.ray.code.base;

import com.ray.bean.TableBean;
import com.ray.config.FileType;
import com.ray.config.GeneratorConstants;
import com.ray.config.Symbol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.annotation.Resource;

import freemarker.template.Configuration;
import freemarker.template.Template;
import org.springframework.util.StringUtils;

/**
 * Base of the generators: a subclass sets the template name, then params sets the class name,
 * template values and output path, and generate renders the template into that file.
 */
public abstract class GenerateCode {
    @Resource
    private GeneratorConstants constants;

    private String className;

    private Map<String, Object> params;

    private String ftlFileName;

    private String path;

    /**
     * Sets the class name, template values and output path for the given table.
     */
    public abstract void params(TableBean tableBean);

    /**
     * Renders the template into the output file, replacing an old one; a failure is printed, not
     * thrown.
     */
    public void generate(TableBean tableBean) {
        try {
            // Must run first: it fills className, params and path, which the steps below read.
            params(tableBean);
            Configuration configuration = new Configuration(Configuration.VERSION_2_3_31);
            // Templates are read through the class loader rather than the file system; a test runs
            // this from a classes folder with a space in its path.
            configuration.setClassForTemplateLoading(GenerateCode.class, constants.TEMPLATE_PATH);
            configuration.setDefaultEncoding(StandardCharsets.UTF_8.name());
            Template template = configuration.getTemplate(this.ftlFileName);
            // Added after params, so these two keys override any the subclass set. The map must be
            // mutable, or put throws and the failure is only printed.
            this.params.put("className", this.className);
            this.params.put("creator", constants.CREATOR);
            File file = new File(this.path);
            file.getParentFile().mkdirs();
            // FileOutputStream truncates an existing file, so an older generated file is
            // overwritten.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                template.process(this.params, writer);
            }
        } catch (Exception e) {
            // Only printed, so callers cannot tell that the file was not written.
            e.printStackTrace();
        }
    }

    /**
     * Puts the table name in camel case with a capital first letter into the format, eg student_info
     * with "%sBean" gives StudentInfoBean.
     */
    public String tableNameFormat(String tableName, String format) {
        StringBuilder name = new StringBuilder();
        // Empty parts, such as those from "a__b" or a leading underscore, capitalize to nothing.
        // For example, "a__b" gives "AB".
        for (String part : tableName.split("[_]")) {
            name.append(StringUtils.capitalize(part));
        }
        // The format needs exactly one %s for the joined name.
        return String.format(format, name);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setFtlFileName(String ftlFileName) {
        this.ftlFileName = ftlFileName;
    }

    /**
     * Output file: dir, then the source or resource folder by file type, then the package as
     * folders, then className and file type.
     */
    public void setPath(String packageName, String dir, String fileType) {
        // Only .xml goes under the resource folder; every other type goes under the Java source
        // folder.
        String typeDir = FileType.XML.getValue().equals(fileType) ? constants.RESOURCE_DIR : constants.JAVA_DIR;
        // className must be set before this call, or the text "null" ends up in the file name.
        // Every dot in the package name becomes a folder separator.
        this.path = dir + typeDir + packageName.replace(Symbol.DOT.getValue(), Symbol.SLASH.getValue())
                + Symbol.SLASH.getValue() + this.className + fileType;
    }

    /**
     * Output file of a Java class under the code folder.
     */
    public void setPath(String packageName) {
        setPath(packageName, constants.DIR, FileType.JAVA.getValue());
    }
}
