// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient). No push server can be
// had: registering derives the registration id from the device (ANDROID_ID) and the app id and
// logs it. The app has no Xiaomi message receiver, so nothing is handed on, and no pushed message
// ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

public class MiPushClient {

    private static final String TAG = "MiPushClient";

    public static void registerPush(Context context, String appId, String appKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null || device.length() == 0) {
            device = Build.FINGERPRINT;
        }
        String regId = UUID.nameUUIDFromBytes((device + ":" + appId).getBytes()).toString().replace("-", "");
        Log.i(TAG, "registered app " + appId + ", reg id " + regId);
    }
}
