// Stand-in for the Tencent MTA statistics SDK (com.tencent.wxop.stat.common.EventSender): adds
// the device and thread details to an event's JSON. Nothing is sent anywhere.
package com.tencent.wxop.stat.common;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {

    private final Context context;

    public EventSender(Context context) {
        this.context = context;
    }

    /**
     * Model ("md"), OS version ("ov"), SDK level ("sdk"), package ("pkg"), and with a thread its
     * name ("tn").
     */
    public void appendInfo(JSONObject json, Thread thread) throws JSONException {
        JsonHelper.putString(json, "md", Build.MODEL);
        JsonHelper.putString(json, "ov", Build.VERSION.RELEASE);
        json.put("sdk", Build.VERSION.SDK_INT);
        JsonHelper.putString(json, "pkg", context.getPackageName());
        if (thread != null) {
            JsonHelper.putString(json, "tn", thread.getName());
        }
    }
}
