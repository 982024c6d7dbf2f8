/*
 * Suffixes of generated files; GenerateCode.setPath sends XML to the resource folder and
 * everything else to the Java folder.
 */
package com.ray.config;

/**
 * 生成文件的类型
 */
public enum FileType {

    /**
     * .java
     */
    JAVA(".java"),

    /**
     * .xml
     */
    XML(".xml");

    private final String value;

    FileType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
