/*
 * Turns the update-check response into a "checkout_update" Intent posted on the TSEvent bus,
 * carrying the download URL and change text. Failure and every response path report exactly one
 * finished task to InitService.
 */
package com.jalvatro.init;

import android.content.Intent;
import android.text.TextUtils;

import com.jalvatro.init.api.resp.UpdateResp;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class InitService$2 extends HttpCallBackBiz {
    final InitService service;

    InitService$2(InitService service) {
        this.service = service;
    }

    public void onSuccess(BaseResp baseResp) {
        UpdateResp updateResp = (UpdateResp) baseResp;
        handleUpdateResp(updateResp);
    }

    public void onFail(Exception e) {
        this.service.onTaskFinished();
    }

    public void handleUpdateResp(UpdateResp updateResp) {
        if (!(updateResp == null || updateResp.rst == null)) {
            String code = updateResp.rst.updateStatus;
            Intent intent = new Intent();
            intent.setAction("checkout_update");
            intent.putExtra("url", updateResp.getRst().appUrl);
            intent.putExtra("content", updateResp.getRst().content);
            // Only status "1" (is_update false) and "2" (is_update true) post the Intent; any
            // other or null status posts nothing.
            if (TextUtils.equals(code, "1")) {
                intent.putExtra("is_update", false);
                TSEvent.getBus().post(intent);
            } else if (TextUtils.equals(code, "2")) {
                intent.putExtra("is_update", true);
                TSEvent.getBus().post(intent);
            }
        }
        // Also runs for null responses, so the service's count of four can still complete.
        this.service.onTaskFinished();
        TDebug.debug("InitService", "检查更新");
    }
}
