// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent). QQ is not on this device and
// its service can't be had: a share the app builds is taken and answered as cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Log.i("Tencent", "QZone share for app " + appId + " (" + params.getString("targetUrl")
                + "): QQ is not installed, answered as cancelled");
        listener.onCancel();
    }

    /**
     * A screen result passed on from onActivityResult. No QQ screen is ever opened (shares are
     * answered at once), so no result is QQ's: false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
