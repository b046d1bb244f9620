package com.taltedex.amutil.debug;

import android.util.Log;

/**
 * Turns an exception into text for logs and error reports.
 */
public class ErrorLogUtil {

    /** The full stack trace, causes included; "" for null. */
    public static String getStackTrace(Throwable e) {
        return e == null ? "" : Log.getStackTraceString(e);
    }

    public static String getStackTraceString(Throwable e) {
        return getStackTrace(e);
    }

    public static String getErrorLog(Throwable e) {
        return getStackTrace(e);
    }

    public static String a(Throwable e) {
        return getStackTrace(e);
    }

    /** The exception's class and message only. */
    public static String getErrorMessage(Throwable e) {
        return e == null ? "" : e.toString();
    }
}
