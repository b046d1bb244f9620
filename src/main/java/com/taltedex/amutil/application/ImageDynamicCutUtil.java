/*
 * Rewrites size tokens in image URLs to a requested width and height, using 180 by 210 dp defaults
 * when a dimension is zero; any exception leaves the URL unchanged.
 */
package com.taltedex.amutil.application;

import android.util.TypedValue;

/**
 * type: png|jpg|jpeg|gif|webp
 * 根据图片地址进行动态裁剪
 */

public class ImageDynamicCutUtil {
    public static final String JPG_SUFFIX = ".jpg";
    /**
     * Computed when the class loads from TSAppUtil.application, so setApplication must run before
     * first use.
     */
    public static final int DEFAULT_WIDTH = dpToPx(180);
    public static final int DEFAULT_HEIGHT = dpToPx(210);

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, TSAppUtil.application.getResources().getDisplayMetrics());
    }

    public static String resizeImageUrl(String url, int width, int height) {
        try {
            String suffix = url.substring(url.lastIndexOf("."), url.length());
            // Swaps any existing _WxH before the extension for the new one, e.g. a_50x50.jpg with
            // 100, 120 becomes a_100x120.jpg.
            url = url.replaceAll("(_\\d+x\\d+)?(\\.png|\\.jpg|\\.jpeg|\\.gif|\\.webp)", "_"
                    + (width == 0 ? DEFAULT_WIDTH : width) + "x"
                    + (height == 0 ? DEFAULT_HEIGHT : height) + "$2");
        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * 替换地址中的 @宽w_高h 尺寸参数
     */
    public static String applyUrlSize(String url, int width, int height) {
        try {
            url = url.replaceAll("@(\\d+)w_(\\d+)h",
                    "@" + (width == 0 ? DEFAULT_WIDTH : width) + "w_" +
                            (height == 0 ? DEFAULT_HEIGHT : height) + "h"
            );
        } catch (Exception ignored) {
        }
        return url;
    }
}
