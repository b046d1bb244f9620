/*
 * Null-aware string checks and joins: isBlank treats null, empty and whitespace-only strings
 * alike, and the concat helpers trim their parts and join them with "$".
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.hotpatch.BreakPreverified;

public class StringUtils {

    public StringUtils() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否非空
     */
    public static boolean isNotBlank(String cs) {
        return !isBlank(cs);
    }

    /**
     * 是否空
     */
    public static boolean isBlank(String cs) {
        if (cs == null) {
            return true;
        }
        int strLen = cs.length();
        if (strLen == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // Whitespace is judged by Character.isWhitespace, so a non-breaking space (U+00A0)
            // counts as content.
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * concat string
     */
    public static String concatStr(String str1, String str2) {
        // Both parts must be non-blank or null is returned; e.g. " a " and "B" give "a$B".
        if (isBlank(str1) || isBlank(str2)) {
            return null;
        } else {
            return str1.trim() + "$" + str2.trim();
        }
    }

    /**
     * concat string, and to lower case
     */
    public static String concatStr2LowerCase(String str1, String str2) {
        if (isBlank(str1) || isBlank(str2)) {
            return null;
        } else {
            // toLowerCase() uses the default locale.
            return (str1.trim() + "$" + str2.trim()).toLowerCase();
        }
    }

    public static String concatStr2LowerCase(String str1, String... str) {
        // With exactly two Strings the call resolves to the two-argument overload above instead;
        // here blank extra parts are skipped, so "A", "b", " ", "C" gives "a$b$c".
        if (isBlank(str1) || str == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(str1.trim());
            if (str.length > 0) {
                for (String s : str) {
                    if (isNotBlank(s)) {
                        sb.append("$").append(s.trim());
                    }
                }
            }
            return sb.toString().toLowerCase();
        }
    }

    public static String[] splitString(String messageID, String divString) {
        if (messageID == null) {
            return null;
        }
        // 分隔符为空时, 整个字符串作为唯一元素返回
        if (isBlank(divString)) {
            String[] timeArray = new String[1];
            timeArray[0] = messageID;
            return timeArray;
        }
        // divString is a regular expression, so "." or "|" must be escaped, and String.split drops
        // trailing empty strings.
        return messageID.split(divString);
    }
}
