// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.common.StatSession): who the
// events are about: the device id as user id, the Wi-Fi MAC address and the user type (0: first
// day since install, 1: later).
package com.tencent.wxop.stat.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class StatSession {

    private final String userId;
    private final String mac;
    private final int userType;

    public StatSession(Context context) {
        userId = CommonUtils.getDeviceId(context);
        mac = macAddress(context);
        userType = CommonUtils.getActivationState(context) == 1 ? 0 : 1;
    }

    public String getUserId() {
        return userId;
    }

    public String getMac() {
        return mac;
    }

    public int getUserType() {
        return userType;
    }

    private static String macAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (SecurityException e) {
            return null;
        }
    }
}
