/*
 * Converts between the module's own request and result types and the remote RPC types, passing
 * each call to the DeviceFpRpcClient singleton. getInstance must run with a non-null context
 * before any other method, because it sets the static client the others use. Report strings pass
 * through commonutils a_2.c, a null dataMap becomes an empty map, and a null remote result gives
 * null.
 */
package com.alipay.security.mobile.module.a.c;

import android.content.Context;

import com.alipay.security.mobile.module.a.DeviceFpRpcClient;
import com.alipay.security.mobile.module.a.b.AppListResultData;
import com.alipay.security.mobile.module.a.b.DeviceDataRequest;
import com.alipay.security.mobile.module.a.b.DeviceDataResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import java.util.HashMap;

/**
 * device fp service impl
 */
public final class DeviceFpServiceImpl implements a_2 {
    /**
     * Static and set only inside getInstance, so every instance shares one client.
     */
    private static com.alipay.security.mobile.module.a.a_2 deviceFpClient = null;
    private static a_2 apiService = null;

    public static a_2 getInstance(Context context) {
        // A null context returns null and builds nothing, so later calls with a valid context
        // still create the service.
        if (context == null) {
            return null;
        }

        if (apiService == null) {
            deviceFpClient = (context != null) ? DeviceFpRpcClient.getInstance(context) : null;
            apiService = new DeviceFpServiceImpl();
        }
        return apiService;
    }

    @Override
    public final AppListResultData a(String os, String userId, String token, String apdid) {
        // Null from the client, on any remote exception, passes through as null.
        AppListResult remote = deviceFpClient.a(os, userId, token, apdid);

        if (remote == null) {
            return null;
        }

        AppListResultData local = new AppListResultData(remote.appListData, remote.appListVer);
        // The constructor takes only the two list fields, so the status fields from BaseResult are
        // copied separately.
        local.success = remote.success;
        local.resultCode = remote.resultCode;

        return local;
    }

    @Override
    public final DeviceDataResult a(DeviceDataRequest reportData) {
        DeviceDataReportRequest request = new DeviceDataReportRequest();
        request.os = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.os);

        request.apdid = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.apdid);
        request.pubApdid = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.pubApdid);
        request.priApdid = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.priApdid);
        request.token = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.token);
        request.umidToken = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.umidToken);
        request.version = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.version);
        request.lastTime = com.alipay.security.mobile.module.commonutils.a_2.c(reportData.lastTime);

        // A non-null map is passed by reference, not copied.
        request.dataMap = reportData.dataMap == null ? new HashMap<String, String>() : reportData.dataMap;

        // Blocks for up to about 300 seconds while the client polls for the worker thread's
        // outcome.
        DeviceDataReportResult remote = deviceFpClient.a(request);

        DeviceDataResult local = new DeviceDataResult();
        // Null means the wait timed out or the report proxy was never built; the object created
        // above is discarded.
        if (remote == null) {
            return null;
        }

        local.success = remote.success;
        local.resultCode = remote.resultCode;
        local.apdid = remote.apdid;
        local.token = remote.token;
        local.currentTime = remote.currentTime;
        local.version = remote.version;
        local.vkeySwitch = remote.vkeySwitch;
        local.bugTrackSwitch = remote.bugTrackSwitch;
        local.appListVer = remote.appListVer;

        return local;
    }

    @Override
    public final boolean a(String bugTrackString) {
        return deviceFpClient.a(bugTrackString);
    }
}
