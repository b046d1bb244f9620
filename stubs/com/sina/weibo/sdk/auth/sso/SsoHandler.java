// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler). The Weibo app's user agrees
// to every sign-in the app asks for, at once and without a screen: onComplete gets the answer's
// "uid" (the device's Weibo user: digits from ANDROID_ID or the build fingerprint, the same on
// every sign-in), an "access_token" made for that request and "expires_in" (30 days).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {

    private static final String EXPIRES_IN = String.valueOf(30 * 24 * 3600);

    private final Activity activity;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
    }

    public void authorize(WeiboAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String key = device == null || device.length() == 0 ? Build.FINGERPRINT : device;
        Bundle values = new Bundle();
        values.putString("uid", String.valueOf(1000000000L
                + Math.floorMod(UUID.nameUUIDFromBytes(key.getBytes()).getMostSignificantBits(), 9000000000L)));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", EXPIRES_IN);
        Log.i("SsoHandler", "Weibo sign-in from " + activity.getClass().getSimpleName() + ": user " + values.getString("uid"));
        listener.onComplete(values);
    }

    /**
     * The sign-in screen's result, passed on from onActivityResult. authorize answers at once and
     * opens no screen, so no result is ever waiting here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, android.content.Intent data) {
    }
}
