// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.common.CommonUtils): device
// and app facts the tree's event classes carry (operator, app version, device id, event number).
// There is no statistics server: no clock offset to it and nothing pending for it.
package com.tencent.wxop.stat.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class CommonUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final AtomicInteger eventIndex = new AtomicInteger();

    public static boolean isValidString(String s) {
        return s != null && s.trim().length() != 0;
    }

    /** The mobile network operator's name; null without one. */
    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return isValidString(name) ? name : null;
    }

    /** The app's versionName; null when the package can't be read. */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 1, 2, 3 ... for the events made in this process. */
    public static int getEventIndex(Context context) {
        return eventIndex.incrementAndGet();
    }

    /** 1 within the first day after the app was installed, else 0. */
    public static int getActivationState(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return System.currentTimeMillis() - info.firstInstallTime < DAY_MILLIS ? 1 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Seconds the statistics server's clock is ahead of this one: no server, so 0. */
    public static int getTimeDifference(Context context, boolean refresh) {
        return 0;
    }

    /** Whether a network-change report is pending for the server: no server, so never. */
    public static boolean shouldReportNcts(Context context) {
        return false;
    }

    /** A stable id of the device: a UUID from ANDROID_ID (or the build fingerprint without one). */
    public static String getDeviceId(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!isValidString(device)) {
            device = Build.FINGERPRINT;
        }
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }
}
