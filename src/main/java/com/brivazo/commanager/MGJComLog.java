package com.brivazo.commanager;

import android.util.Log;

/**
 * Log of the component manager; debug lines are written only while debug is on.
 */
public class MGJComLog {

    public static boolean debug = false;

    private MGJComLog() {
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
