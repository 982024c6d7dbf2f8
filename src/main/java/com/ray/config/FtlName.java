/*
 * Pairs each generator template file with a pattern for the generated type name. The %s slot takes
 * a base name, so BEAN with "User" gives "UserBean" and SERVICEI gives "IUserService". MAPPER and
 * XML share "%sMapper".
 */
package com.ray.config;

public enum FtlName {

    /**
     * bean.ftl
     */
    BEAN("bean.ftl", "%sBean"),

    /**
     * controller.ftl
     */
    CONTROLLER("controller.ftl", "%sController"),

    /**
     * mapper.ftl
     */
    MAPPER("mapper.ftl", "%sMapper"),

    /**
     * servicei.ftl
     */
    SERVICEI("servicei.ftl", "I%sService"),

    /**
     * serviceimpl.ftl
     */
    SERVICEIMPL("serviceimpl.ftl", "%sServiceImpl"),

    /**
     * xml.ftl
     */
    XML("xml.ftl", "%sMapper");

    /**
     * Enum constants are single shared instances, so a setter changes that constant's value for
     * all code in the JVM from then on.
     */
    private String ftlFileName;

    private String format;

    FtlName(final String ftlFileName, final String format) {
        this.ftlFileName = ftlFileName;
        this.format = format;
    }

    public String getFtlFileName() {
        return this.ftlFileName;
    }

    public void setFtlFileName(final String ftlFileName) {
        this.ftlFileName = ftlFileName;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(final String format) {
        this.format = format;
    }
}
