// Stand-in for part of the Alipay security SDK (com.alipay.security.mobile.module): the
// device-fingerprint RPC client interface that the tree's DeviceFpRpcClient implements.
package com.alipay.security.mobile.module.a;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public interface a_2 {
    DeviceDataReportResult a(DeviceDataReportRequest request);

    boolean a(String bugTrackString);

    AppListResult a(String os, String userId, String token, String apdid);
}
