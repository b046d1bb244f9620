// Stand-in for the Alipay tscenter device-fingerprint RPC interface (device data report).
package com.alipay.tscenter.biz.rpc.vkeydfp;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public interface DeviceDataReportService {
    DeviceDataReportResult a(DeviceDataReportRequest request);
}
