package com.jalvatro.module.im.sdk.app.base;

import android.content.Context;

import com.jalvatro.module.im.sdk.callback.IMNotifyCallback;
import com.jalvatro.module.im.sdk.callback.IMRefreshTokenCallback;

/**
 * 功能描述:原生接入的接口
 */
public interface IMBaseInterface {
    /**
     * 功能描述:app在create的时候调用
     */
    void onAppOnCreate(boolean startFlag, Context context, String uid, String sign);

    /**
     * 功能描述:登录之后需要调用onLogin
     */
    void onLogin(Context context, final String uid, final String sign);

    /**
     * 功能描述:退出登录时调用
     */
    void onLogout();

    /**
     * 功能描述:透传处理服务器的Push
     */
    void onPush(String msg, String title, String subtitle, String data);

    /**
     * 功能描述:刷新登录签名
     */
    void onRefreshSign(Context context, final String uid, final String sign);

    /**
     * 功能描述:app finish的时候调用
     */
    void onAppFinish();

    /**
     * 功能描述:设置Android设备的deviceId
     */
    void setDeviceId(String deviceId);

    /**
     * 功能描述:设置APP的版本号、包名、渠道
     */
    void setAppInfo(int versionCode, String pkg, String channel);

    /**
     * 取sdk的版本号
     */
    String getSdkVersion();

    /**
     * 功能描述:这只当pass token过期的时候需要原生进行处理的回调
     */
    void setRefreshCallback(IMRefreshTokenCallback callback);

    /**
     * 通知回调
     */
    void setNotifyCallback(IMNotifyCallback callback);
}
