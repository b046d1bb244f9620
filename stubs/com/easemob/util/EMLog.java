// Stand-in for the Easemob chat SDK (com.easemob.util.EMLog): the SDK's debug log, written to
// the Android log.
package com.easemob.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
