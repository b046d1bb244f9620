/*
 * Builds HTML font-color markup around text by plain string concatenation, and getColorfulString
 * also parses the result into a styled Spanned with Html.fromHtml.
 */
package com.ixronex.utils;

import android.text.Html;
import android.text.Spanned;

import com.brivazo.hotpatch.BreakPreverified;

public class HtmlTools {
    public HtmlTools() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * 使字符串显示指定颜色
     */
    public static String makeHtmlStr(final String text, final String htmlColor) {
        return "<font color=\"" + htmlColor + "\">" + text + "</font>";
    }

    /**
     * The int is written as its decimal digits into the color attribute, e.g. 255 gives
     * color="255".
     */
    public static String makeHtmlStr(final String text, final int resId) {
        return makeHtmlStr(text, String.valueOf(resId));
    }

    /**
     * 使颜色作用在指定字符串，然后整体显示在指定字符串前后
     */
    public static Spanned getColorfulString(final String htmlColor,
                                            final String targetStr, final String beforeStr,
                                            final String afterStr) {

        // Only targetStr sits inside the font tag; beforeStr and afterStr keep the default color.
        String html = beforeStr + "<font color=\"" + htmlColor + "\">"
            + targetStr + "</font>" + afterStr;
        return Html.fromHtml(html);
    }
}
