package com.taltedex.amutil.debug;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns an exception into text for logs and error reports.
 */
public class ErrorLogUtil {

    /** The full stack trace, causes included; "" for null. */
    public static String getStackTrace(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw, true));
        return sw.toString();
    }

    public static String getStackTraceString(Throwable e) {
        return getStackTrace(e);
    }

    public static String getErrorLog(Throwable e) {
        return getStackTrace(e);
    }

    /** The exception's class and message only. */
    public static String getErrorMessage(Throwable e) {
        return e == null ? "" : e.toString();
    }
}
