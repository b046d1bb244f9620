// Stand-in for part of the Alipay security SDK (com.alipay.security.mobile.module.commonutils):
// the string helpers the device-fingerprint code uses.
package com.alipay.security.mobile.module.commonutils;

public final class a_2 {
    private a_2() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean a(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Null reads as the empty string; any other value is returned unchanged. */
    public static String c(String s) {
        return s == null ? "" : s;
    }

    /** Text made ready to send: null reads as empty, surrounding whitespace is dropped. */
    public static String e(String s) {
        return s == null ? "" : s.trim();
    }
}
