/*
 * Holds the push client id in a process-wide static field, asking PushManager for it only when it
 * is unset or empty.
 */
package com.ixronex.config;

import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.application.TSAppUtil;


public class Gloable {

     public static  String clientId = null;

    public Gloable() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static String getClientId() {
        // An empty id counts as unset, so each call asks PushManager again until it returns a
        // non-empty value.
        if (TextUtils.isEmpty(clientId))
            clientId = PushManager.getInstance().getClientid(TSAppUtil.application);
        return clientId;
    }

    public static void setClientId(String clientId) {
        Gloable.clientId = clientId;
    }
}
