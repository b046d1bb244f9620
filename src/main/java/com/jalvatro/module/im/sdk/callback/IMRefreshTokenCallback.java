package com.jalvatro.module.im.sdk.callback;

/**
 * 功能描述:当pass token过期之后，需要让原生刷Token的回调
 */
public interface IMRefreshTokenCallback {

    /**
     * 功能描述:当发现Sign过期, 无法连接到服务器时
     */
    void onRefresh();
}
