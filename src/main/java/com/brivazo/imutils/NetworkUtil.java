package com.brivazo.imutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the IM SDK needs it.
 */
public class NetworkUtil {

    /** no connection */
    public static final int NETWORK_NONE = 0;
    /** Wi-Fi */
    public static final int NETWORK_WIFI = 1;
    /** mobile data or any other connected network */
    public static final int NETWORK_MOBILE = 2;

    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetWorkAvalible(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * NETWORK_WIFI (1) on Wi-Fi, NETWORK_MOBILE (2) on another connected network, NETWORK_NONE (0)
     * when not connected.
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
