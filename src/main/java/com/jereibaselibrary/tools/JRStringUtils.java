/*
 * Blank check that trims before testing the length, so "  " counts as empty.
 */
package com.jereibaselibrary.tools;

public class JRStringUtils {

    /**
     * 字符串为null或只含空白时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
