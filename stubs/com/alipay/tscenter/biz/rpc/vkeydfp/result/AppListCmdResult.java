// Stand-in for the Alipay tscenter device-fingerprint RPC: the app-list command result.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListCmdResult extends AppListResult {
}
