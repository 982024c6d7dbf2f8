/*
 * Separator strings; GenerateCode.setPath swaps each dot of a package name for a slash to turn it
 * into folders.
 */
package com.ray.config;

/**
 * 符号
 */
public enum Symbol {

    /**
     * ,
     */
    COMMA(","),

    /**
     * .
     */
    DOT("."),

    /**
     * /
     */
    SLASH("/");

    private final String value;

    Symbol(final String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
