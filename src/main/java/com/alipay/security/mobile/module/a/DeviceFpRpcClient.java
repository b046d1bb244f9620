/*
 * Holds a single shared client that builds remote service proxies once and offers three calls: a
 * device data report, a bug-track message upload, and an app list command. The report call runs
 * the remote request on a new thread (ReportUploadTask). That thread writes its outcome to the
 * static field lastReportResult, which the calling thread checks every 50 ms for up to about 300
 * seconds. If building the proxies throws, the error is logged and the remaining service fields
 * stay null.
 */
package com.alipay.security.mobile.module.a;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ad;
import com.alipay.android.phone.mrpc.core.e;
import com.alipay.android.phone.mrpc.core.o;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.vkeydfp.AppListCmdService;
import com.alipay.tscenter.biz.rpc.vkeydfp.DeviceDataReportService;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * device fp service rpc client
 */
public final class DeviceFpRpcClient implements a_2 {
    /**
     * Created on the first getInstance call; the context passed to any later call is ignored.
     */
    private static DeviceFpRpcClient instance = null;

    private Context context = null;
    private ad rpcFactory = null;
    private BugTrackMessageService bugTrackService = null;
    DeviceDataReportService deviceDataReportService = null;
    private AppListCmdService appListCmdService = null;

    /**
     * Shared with ReportUploadTask; volatile so the polling loop sees the worker thread's write,
     * and null means no outcome has arrived yet.
     */
    static volatile DeviceDataReportResult lastReportResult;

    /**
     * Synchronized so two first callers cannot create two instances.
     */
    public static synchronized DeviceFpRpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceFpRpcClient(context);
        }
        return instance;
    }

    private DeviceFpRpcClient(Context context) {
        this.context = context;
        try {
            e config = new e();
            config.a = com.alipay.security.mobile.module.a.a.a_2.a();
            // Each proxy comes from the same factory and config, built in order, so an exception
            // at any step leaves that proxy and the later ones null.
            rpcFactory = new o(context);
            bugTrackService = rpcFactory.a(BugTrackMessageService.class, config);
            deviceDataReportService = rpcFactory.a(DeviceDataReportService.class, config);
            appListCmdService = rpcFactory.a(AppListCmdService.class, config);
        } catch (Exception e) {
            com.alipay.security.mobile.module.commonutils.d.a(e);
        }
    }

    @Override
    public final synchronized DeviceDataReportResult a(DeviceDataReportRequest request) {
        // Without a report proxy, no thread is started and the method returns whatever
        // lastReportResult already holds.
        if (deviceDataReportService != null) {
            try {
                DeviceDataReportResult result = null;
                // Cleared before the worker starts so the loop waits for this request's outcome
                // instead of returning one left by an earlier call.
                lastReportResult = null;

                Thread thread = new Thread(new ReportUploadTask(this, request));
                thread.start();

                // 300000 ms in 50 ms steps: the loop condition still holds at overTime 0, so it
                // can sleep 6001 times (about 300.05 s) before giving up.
                int overTime = 300 * 1000; // max 300s
                while (lastReportResult == null && overTime >= 0) {
                    Thread.sleep(50);
                    overTime -= 50;
                }

                // Null when the wait timed out; the worker is not stopped and may still write the
                // field afterwards.
                result = lastReportResult;

                return result;
            } catch (Exception e) {
                com.alipay.security.mobile.module.commonutils.d.a(e);
            }
        }
        // Also reached when sleeping throws, such as on interruption, returning whatever the
        // worker has written so far, possibly null.
        return lastReportResult;
    }

    @Override
    public final boolean a(String bugTrackString) {
        // The message is sent only when commonutils a_2.a returns false for it; the same check on
        // the reply decides whether it is parsed.
        if (!com.alipay.security.mobile.module.commonutils.a_2.a(bugTrackString)) {
            if (bugTrackService != null) {
                String result = null;
                try {
                    // The string passes through a_2.e before sending; any remote exception is
                    // swallowed and leaves result null, so the method returns false.
                    result = bugTrackService.a(com.alipay.security.mobile.module.commonutils.a_2.e(bugTrackString));
                } catch (Exception e) {
                }
                if (!com.alipay.security.mobile.module.commonutils.a_2.a(result)) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // A reply without a "success" key throws JSONException, which is logged
                        // and gives false.
                        boolean success = (Boolean) obj.get("success");
                        return success;
                    } catch (JSONException e) {
                        com.alipay.security.mobile.module.commonutils.d.a(e);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final AppListResult a(String os, String userId, String token, String apdid) {
        AppListCmdResult result = null;
        try {
            AppListCmdRequest request = new AppListCmdRequest();
            request.os = os;
            request.apdid = apdid;
            request.userId = userId;
            request.token = token;
            result = appListCmdService.a(request);
        } catch (Exception e) {
        }
        return result;
    }

}
