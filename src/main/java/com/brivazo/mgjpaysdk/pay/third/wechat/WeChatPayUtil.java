/*
 * Keeps one shared holder for the WeChat app id and the WeChat API object, which is created and
 * registered on first use.
 */
package com.brivazo.mgjpaysdk.pay.third.wechat;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatPayUtil {

    private WeChatPayUtil() {
    }

    /**
     * The single instance is created on first call and reused afterwards.
     */
    public static WeChatPayUtil instance() {
        if (null == mInstance) {
            mInstance = new WeChatPayUtil();
        }
        return mInstance;
    }

    public void setWxAppId(String wxAppId) {
        mWxAppId = wxAppId;
    }

    public String getWxAppId() {
        return mWxAppId;
    }

    /**
     * The API is built once, from the first non-null context, using the app id set at that moment,
     * so setWxAppId must come before it; a null context with no API built returns null.
     */
    public IWXAPI getWeixin(Context context) {
        if (null != context && null == mWxApi) {
            mWxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), mWxAppId, true);
            mWxApi.registerApp(mWxAppId);
        }
        return mWxApi;
    }

    private static WeChatPayUtil mInstance;
    private String mWxAppId;
    private IWXAPI mWxApi;
}
