// Stand-in for the Weibo SDK (com.sina.weibo.sdk.utils.LogUtil): the SDK's log, written to the
// Android log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
