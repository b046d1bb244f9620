// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.StatMonitor): the name of
// the network the device is on now.
package com.tencent.wxop.stat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StatMonitor {

    private static StatMonitor instance;

    private final Context context;

    private StatMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized StatMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new StatMonitor(context);
        }
        return instance;
    }

    /** "WIFI", "MOBILE" and so on; null without a network. */
    public String getConnectionName() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }
}
