// Stand-in for part of the Alipay security SDK (com.alipay.security.mobile.module.commonutils):
// the error logger the device-fingerprint code uses.
package com.alipay.security.mobile.module.commonutils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class d {
    private static final String TAG = "SecurityModule";

    private d() {
    }

    /** Logs the throwable. */
    public static void a(Throwable t) {
        Log.w(TAG, t);
    }

    /** Returns the throwable's stack trace as text (empty for null). */
    public static String b(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
