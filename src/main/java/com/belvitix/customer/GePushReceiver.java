/*
 * Handles push broadcasts by their integer "action" extra. For 10002 it takes a non-empty client
 * id, stores it in preferences under "ge_push_clientid" and uploads it through the app API. For
 * 10001 it reads the payload, task id and message id into locals. Any other action is ignored.
 */
package com.belvitix.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.TSPreferenceManager;

public class GePushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String taskid;
        String messageid;

        switch (bundle.getInt("action")) {

        // 透传消息
        case 10001:

            byte[] payload = bundle.getByteArray("payload");

            taskid = bundle.getString("taskid");
            messageid = bundle.getString("messageid");

            break;
        case 10002:
            // 获取ClientID(CID)
            // 将CID上传到服务器
            String clientid = bundle.getString("clientid");

            // A null or empty client id skips both the store and the upload, so any id saved
            // earlier stays in preferences.
            if (TextUtils.isEmpty(clientid)) {
                break;
            }
            TSPreferenceManager.getInstance().putString2("ge_push_clientid", clientid);
            // Both callbacks are empty, so the upload's result has no effect here; the id is
            // already stored whether or not the upload succeeds.
            TSApp.getApp(context).getApi().upload_devicetoken(null, clientid, new HttpCallBackBiz() {
                @Override
                public void onSuccess(BaseResp resp) {

                }

                @Override
                public void onFail(Exception e) {

                }
            });
            break;
        default:
            break;
        }
    }

}
