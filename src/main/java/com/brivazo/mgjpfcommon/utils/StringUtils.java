/*
 * Null or zero-length strings count as empty, but whitespace does not.
 */
package com.brivazo.mgjpfcommon.utils;

/**
 * 字符串相关工具
 */
public class StringUtils {
    public StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
