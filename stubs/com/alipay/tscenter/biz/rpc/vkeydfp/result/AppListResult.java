// Stand-in for the Alipay tscenter device-fingerprint RPC: the app-list result.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListResult {
    public boolean success;
    public String resultCode;
    public String appListData;
    public String appListVer;
}
