/*
 * Converts between dp and pixels and reports screen and status bar sizes from the display metrics
 * of one stored application context. The first instance call fixes that context for the life of
 * the process, and contexts passed later are ignored.
 */
package com.ixronex.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversion for one context's display.
 */
public class ScreenTools {

    private static ScreenTools sInstance;
    private final Context mContext;

    private ScreenTools(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenTools instance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenTools(context);
        }
        return sInstance;
    }

    /** The instance made for the application context. */
    public static ScreenTools instance() {
        return instance(ApplicationContextGetter.instance().get());
    }

    private DisplayMetrics metrics() {
        return mContext.getResources().getDisplayMetrics();
    }

    public int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * metrics().density + 0.5f);
    }

    public int px2dip(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int getStatusBarHeight() {
        int id = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimension.
        return id > 0 ? mContext.getResources().getDimensionPixelSize(id) : 0;
    }
}
