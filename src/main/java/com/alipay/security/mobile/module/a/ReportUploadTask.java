/*
 * Runs the blocking report request on a worker thread and stores the outcome in
 * DeviceFpRpcClient.lastReportResult, where the polling caller picks it up.
 */
package com.alipay.security.mobile.module.a;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

/**
 * report upload thread
 */
final class ReportUploadTask implements Runnable {
    final DeviceFpRpcClient owner;
    final DeviceDataReportRequest request;

    ReportUploadTask(DeviceFpRpcClient owner, DeviceDataReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            DeviceFpRpcClient.lastReportResult = owner.deviceDataReportService.a(request);
        } catch (Throwable e) {
            DeviceDataReportResult failed = new DeviceDataReportResult();
            failed.success = false;
            failed.resultCode = "static data rpc upload error, " + com.alipay.security.mobile.module.commonutils.d.b(e);
            DeviceFpRpcClient.lastReportResult = failed;

            com.alipay.security.mobile.module.commonutils.d.b(e);
        }
    }
};
