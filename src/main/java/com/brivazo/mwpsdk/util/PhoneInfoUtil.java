/*
 * Builds a device description string from Build's model and SDK level and the screen width in
 * pixels taken from the given context's resources.
 */
package com.brivazo.mwpsdk.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.brivazo.hotpatch.BreakPreverified;

public class PhoneInfoUtil {

    public PhoneInfoUtil() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return metric.widthPixels;  // 屏幕宽度（像素）
    }

    public static String getDeviceInfo(Context context) {
        String model = Build.MODEL;  // 手机型号
        int sdk = Build.VERSION.SDK_INT;  // 手机sdk版本
        int width = getScreenWidth(context);
        // For example, model "X1" at API level 30 with a width of 1080 px gives "X1@30@1080".
        return model + "@" + sdk + "@" + width;
    }
}
