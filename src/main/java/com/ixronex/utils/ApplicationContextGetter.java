package com.ixronex.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand; set once when the app starts.
 */
public class ApplicationContextGetter {

    private static final ApplicationContextGetter sInstance = new ApplicationContextGetter();
    private Context mContext;

    public static ApplicationContextGetter instance() {
        return sInstance;
    }

    public void setApplicationContext(Context context) {
        mContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context get() {
        return mContext;
    }
}
