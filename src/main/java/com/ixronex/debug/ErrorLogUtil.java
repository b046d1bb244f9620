package com.ixronex.debug;

import android.util.Log;

/**
 * Turns an exception into text for the error reports.
 */
public class ErrorLogUtil {

    /** The exception's full stack trace, causes included; "" for null. */
    public static String printStack(Throwable e) {
        return e == null ? "" : Log.getStackTraceString(e);
    }
}
