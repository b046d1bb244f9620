/*
 * Registers the app with WeChat whenever this receiver gets a broadcast: onReceive builds an
 * IWXAPI from the receiving context with no app ID, then registers a fixed app ID on it.
 */
package com.customer.jalvatro.com.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    public AppRegister() {
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);

        // 将该app注册到微信
        wxapi.registerApp("YOUR_WX_APP_ID");
    }
}
