// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi.IWXAPI): the app's line to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The API level of the installed WeChat; 0 without one. */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    /** Hands an answer carried by the intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
