/*
 * Resource helpers that read from the application context through ApplicationContextGetter, so
 * they work without an Activity, plus safe color parsing and dp-to-pixel conversion through
 * ScreenTools.
 */
package com.brivazo.mgjpfcommon.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.ixronex.utils.ApplicationContextGetter;
import com.ixronex.utils.ScreenTools;

public class ResUtils {
    public ResUtils() {
    }

    /**
     * @param color 颜色字符串, 由Color.parseColor解析
     * @param defColor 解析失败使用的默认颜色
     * @return 解析失败返回defColor
     */
    public static int parseColorSafely(String color, int defColor) {
        int parseColor = defColor;
        try {
            // Example: "#FF0000" parses, while a null or malformed string makes Color.parseColor
            // throw and leaves defColor.
            parseColor = Color.parseColor(color);
        } catch (Exception e) {
            LogUtils.logStackTrace(e);
        }
        return parseColor;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    private static Context getContext() {
        return ApplicationContextGetter.instance().get();
    }

    /**
     * 返回dimensionPixelOffset
     */
    public static int getDimen(int dimenID) {
        // Returns a pixel offset, so a fractional size is truncated to an int.
        return getResources().getDimensionPixelOffset(dimenID);
    }

    public static int dp2Px(float dp) {
        // Delegates fully to ScreenTools, so rounding follows its rules.
        return ScreenTools.instance().dip2px(dp);
    }

    public static String getString(int strId) {
        return getContext().getString(strId);
    }
}
