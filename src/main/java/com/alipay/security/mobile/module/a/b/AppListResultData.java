package com.alipay.security.mobile.module.a.b;

/**
 * result of appList service
 */
public final class AppListResultData extends BaseResult {
    /**
     * apps info
     */
    public String appListData;

    /**
     * app list version
     */
    public String appListVer;

    /**
     * success and resultCode keep the BaseResult defaults (false and the empty string) until the
     * caller copies them in.
     */
    public AppListResultData(String appListData, String appListVer) {
        this.appListData = appListData;
        this.appListVer = appListVer;
    }
}
