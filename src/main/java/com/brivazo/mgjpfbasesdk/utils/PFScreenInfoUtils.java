/*
 * Reads Resources.getSystem() display metrics on every call, so the values describe the whole
 * display and follow its current state.
 */
package com.brivazo.mgjpfbasesdk.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit conversion from the system display metrics.
 */
public class PFScreenInfoUtils {

    private PFScreenInfoUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values: density 2.75 and 10
        // dp give 27.5 + 0.5, which becomes 28 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static float spToPx(float sp) {
        // Not rounded, and it scales by the font-scaled density, so the user's text size setting
        // changes the result.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }
}
