// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent). QQ's user sends each share the
// app builds: the listener gets onComplete with QQ's answer (ret 0 and the shared page's address).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Log.i("Tencent", "QZone share for app " + appId + " (" + params.getString("targetUrl") + "): sent");
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0).put("targetUrl", params.getString("targetUrl"));
        } catch (JSONException e) {
            // a string and a number always go in
        }
        listener.onComplete(answer);
    }

    /**
     * A screen result passed on from onActivityResult. No QQ screen is ever opened (shares are
     * answered at once), so no result is QQ's: false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
