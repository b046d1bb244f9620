// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). No push server can be had:
// initialize derives the client id from the device (ANDROID_ID) and hands it to the app's own push
// receiver the way the SDK reports a client id (a broadcast to this package with the action
// "com.igexin.sdk.action." + the PUSH_APPID meta-data, or + the package name without it; extras
// action=10002 and clientid). No pushed message ever arrives.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushManager {

    private static final String TAG = "PushManager";
    /** The extras "action" value that carries a client id. */
    static final int ACTION_CLIENT_ID = 10002;

    private static final PushManager instance = new PushManager();

    private volatile String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        clientId = deviceClientId(app);
        Intent intent = new Intent(receiverAction(app));
        intent.setPackage(app.getPackageName());
        intent.putExtra("action", ACTION_CLIENT_ID);
        intent.putExtra("clientid", clientId);
        app.sendBroadcast(intent);
        Log.i(TAG, "initialized, client id " + clientId);
    }

    /** The client id; null until initialize has run. */
    public String getClientid(Context context) {
        return clientId;
    }

    /** 32 hex digits from ANDROID_ID (or the build fingerprint without one) and the package. */
    static String deviceClientId(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null || device.length() == 0) {
            device = Build.FINGERPRINT;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((device + ":" + context.getPackageName()).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String receiverAction(Context context) {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("PUSH_APPID");
                appId = value == null ? null : value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: the package name stands in for the app id
        }
        return "com.igexin.sdk.action." + (appId != null ? appId : context.getPackageName());
    }
}
