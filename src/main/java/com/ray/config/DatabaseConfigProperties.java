package com.ray.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from spring.datasource.* properties; JDBCUtil opens its connections with them.
 */
@ConfigurationProperties(prefix = "spring.datasource")
@Data
public class DatabaseConfigProperties {

    /**
     * 驱动类名
     */
    private String driverClassName;

    /**
     * 数据库连接地址
     */
    private String url;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;
}
