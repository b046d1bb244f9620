package com.ixronex.debug;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns an exception into text for the error reports.
 */
public class ErrorLogUtil {

    /** The exception's full stack trace, causes included; "" for null. */
    public static String printStack(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
