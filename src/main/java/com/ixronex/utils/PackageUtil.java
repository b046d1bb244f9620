/*
 * Looks up the app's version code, version name and channel, keeping each one in a static field
 * after the first successful lookup. Later calls return the stored value without using their
 * context. A failed lookup returns an UNKNOWN constant and leaves the field unset, so the next
 * call tries again.
 */
package com.ixronex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixronex.application.TSAppUtil;

/**
 * 获取Apk的版本信息.
 */
public class PackageUtil {
    private final static int UNKNOWN_VERSIONCODE = -1;
    private final static String UNKNOWN_VERSIONNAME = "UNKNOWN_VERSION";
    private final static String UNKNOWN_APPCHANNEL = "UNKNOWN_CHANNEL";

    private static String versionName = null;
    private static String appChannel = null;
    private static int versionCode = UNKNOWN_VERSIONCODE;

    public static int getVersionCode(Context context) {
        // -1 marks "not yet read". The same value is returned when the package lookup fails.
        if (UNKNOWN_VERSIONCODE != versionCode)
            return versionCode;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return UNKNOWN_VERSIONCODE;
    }

    public static String getVersion(Context context) {
        // An empty or null name counts as not stored, so it is fetched again on every call.
        if (!TextUtils.isEmpty(versionName))
            return versionName;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return UNKNOWN_VERSIONNAME;
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(appChannel))
            return appChannel;

        try {
            // Reads the channel through MGInfo.getSource with TSAppUtil.sApp, ignoring the context
            // argument. Any exception gives UNKNOWN_CHANNEL, and an empty result is returned but
            // read again next time.
            appChannel = MGInfo.getSource(TSAppUtil.sApp);
            return appChannel;
        } catch (Exception e) {
        }

        return UNKNOWN_APPCHANNEL;
    }

}
