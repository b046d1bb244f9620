// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.StatCommon): the app's key
// and channel (from the manifest meta-data TA_APPKEY and InstallChannel), the device id and the
// custom user id the tree's event classes carry. Nothing is sent anywhere.
package com.tencent.wxop.stat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.wxop.stat.common.CommonUtils;

public class StatCommon {

    public static String getAppKey(Context context) {
        return metaData(context, "TA_APPKEY");
    }

    public static String getChannel(Context context) {
        return metaData(context, "InstallChannel");
    }

    /** The app sets no custom user id in this stand-in. */
    public static String getCustomUid(Context context) {
        return null;
    }

    /** The device id (see CommonUtils.getDeviceId). */
    public static String getMid(Context context) {
        return CommonUtils.getDeviceId(context);
    }

    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
