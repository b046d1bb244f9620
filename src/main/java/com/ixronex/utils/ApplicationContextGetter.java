package com.ixronex.utils;

import android.content.Context;

import com.taltedex.amutil.application.TSAppUtil;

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

    /** The context set here, else the application the app registered with TSAppUtil at start. */
    public Context get() {
        if (mContext == null && TSAppUtil.application != null) {
            mContext = TSAppUtil.application;
        }
        return mContext;
    }
}
