/*
 * Wraps android.util.Log under the PFCommon tag; debug messages and stack traces print only after
 * setDebug(true), while error logs always go out.
 */
package com.brivazo.mgjpfcommon.utils;

import android.util.Log;

/**
 * Debug相关工具
 */
public class LogUtils {
    private static final String TAG = "PFCommon";

    /**
     * Off by default, and CheckUtils also reads it to decide whether to throw.
     */
    private static boolean DEBUG = false;

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }
    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Error logging is not gated by DEBUG.
        Log.e(tag, msg);
    }
    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
    public static void e(String msg, Throwable e) {
        e(TAG, msg, e);
    }

    public static void logStackTrace(Throwable e) {
        if (DEBUG) {
            e.printStackTrace();
        }
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void setDebug(boolean debug) {
        LogUtils.DEBUG = debug;
    }
}
