package com.ixronex.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Facts about the device and the app that device ids and storage names are made from.
 */
public final class SysInfo {
    /** The OS: "android" and its release, e.g. "android 9". */
    public static final String M_SYS = "android " + Build.VERSION.RELEASE;
    /** The device: maker, model and SDK level, e.g. "Google_Pixel 3_28". */
    public static final String INFO = Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT;

    private SysInfo() {
    }

    private static Context context() {
        return ApplicationContextGetter.instance().get();
    }

    /** "" when Wi-Fi cannot be read (no service or no permission). */
    public static String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) context().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /** "" when the device id cannot be read (no telephony or no permission). */
    @SuppressWarnings("deprecation")
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isWifi() {
        return NetUtils.getNetType(context()) == NetUtils.NETTYPE_WIFI;
    }

    /** The app's package name; it prefixes the names of the app's stored files. */
    public static String getAppName() {
        return context().getPackageName();
    }
}
