package com.brivazo.mgjpfbasesdk.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Parses a server colour ("#rrggbb", "#aarrggbb" or a colour name); defaultColor when it is
     * empty or not a colour.
     */
    public static int parseColorSafely(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
