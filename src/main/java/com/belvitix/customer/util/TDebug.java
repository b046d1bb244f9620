package com.belvitix.customer.util;

/**
 * The app's logger: log/d/e/w/i of the shared debug logger, plus the debug/info/warn forms the
 * app's code calls.
 */
public class TDebug extends com.ixronex.debug.TDebug {

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void warn(String msg) {
        w(msg);
    }
}
