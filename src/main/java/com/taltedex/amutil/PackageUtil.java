/*
 * Reads the app's version code, version name and distribution channel, caching each in a static
 * field after the first successful lookup. The version lookups query PackageManager for this app's
 * own package. The channel comes from MGInfo.getSource. When a lookup fails, a fixed fallback is
 * returned and nothing is cached, so the next call tries again.
 */
package com.taltedex.amutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixronex.utils.MGInfo;
import com.brivazo.hotpatch.BreakPreverified;

public class PackageUtil {

    private static final String unknownVersion = "UNKNOWN_VERSION";

    private static final int noVersionCode = -1;

    private static final String unknownChannel = "UNKNOWN_CHANNEL";

    private static String cachedVersionName = null;

    private static String cachedChannel = null;

    private static int cachedVersionCode = -1;

    public PackageUtil() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * The value -1 means the code has not been cached yet, so a real code of -1 would be looked up
     * again on every call.
     */
    public static int getVersionCode(Context context) {
        if (noVersionCode != cachedVersionCode) {
            return cachedVersionCode;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            cachedVersionCode = packageInfo.versionCode;
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        // Reached only when the package lookup fails; the fallback is not cached.
        return noVersionCode;
    }

    /**
     * The cache counts only when it is non-empty, so a null or empty versionName is returned as is
     * and looked up again next time.
     */
    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            cachedVersionName = packageInfo.versionName;
            return cachedVersionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return unknownVersion;
    }

    /**
     * Caches whatever MGInfo.getSource returns. A null or empty result is returned without
     * counting as cached. Any exception yields "UNKNOWN_CHANNEL".
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        try {
            cachedChannel = MGInfo.getSource(context);
            return cachedChannel;
        } catch (Exception ignore) {
        }
        return unknownChannel;
    }

}
