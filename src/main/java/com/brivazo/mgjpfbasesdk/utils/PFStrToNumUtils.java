/*
 * Parses trimmed server text into numbers, returning 0 instead of throwing.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.text.TextUtils;

/**
 * Numbers from server text; 0 for empty or malformed text.
 */
public class PFStrToNumUtils {

    private PFStrToNumUtils() {
    }

    public static int toInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Trimmed first, so " 12 " gives 12; "12.5" or "3000000000" throw and give 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0f;
        }
        try {
            // Accepts decimals and exponents: "12.50" gives 12.5, "1e3" gives 1000.0.
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
