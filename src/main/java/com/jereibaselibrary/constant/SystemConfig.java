/*
 * Resolves server URLs from the backend.url system property or a default; getFullUrl appends its
 * path directly, so the base must end with a slash.
 */
package com.jereibaselibrary.constant;

public class SystemConfig {

    /**
     * 后台地址：系统属性backend.url，默认本机的后台
     */
    public static String getBaseUrl() {
        return System.getProperty("backend.url", "http://127.0.0.1:8089/");
    }

    /**
     * 文件服务地址
     */
    public static String getFullUrl() {
        return getBaseUrl() + "oss";
    }
}
