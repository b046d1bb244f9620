// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): makes the app's
// line to WeChat (see StandInWXAPI).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context, appId);
    }

    /** checkSignature: nothing to check without WeChat. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context, appId);
    }
}
