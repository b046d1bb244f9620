// Stand-in for the Weibo SDK's line to the Weibo app (what WeiboShareSDK.createWeiboAPI returns).
// The Weibo app is not on this device: "installed" answers false; a post the app sends is taken
// and answered as cancelled (errCode 1) to the sending screen when it takes Weibo answers
// (IWeiboHandler.Response); handleWeiboResponse hands on an answer carried by an intent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

class StandInWeiboShareAPI implements IWeiboShareAPI {

    private static final int ERR_CANCEL = 1;
    static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    static final String EXTRA_TRANSACTION = "_weibo_transaction";

    private final String appKey;

    StandInWeiboShareAPI(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public boolean registerApp() {
        return true;
    }

    @Override
    public boolean isWeiboAppInstalled() {
        return false;
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest request) {
        Log.i("WeiboShareAPI", "post for app " + appKey + ": Weibo is not installed, answered as cancelled");
        if (activity instanceof IWeiboHandler.Response) {
            BaseResponse response = new BaseResponse();
            response.errCode = ERR_CANCEL;
            response.errMsg = "cancelled";
            response.transaction = request.transaction;
            ((IWeiboHandler.Response) activity).onResponse(response);
        }
        return true;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE) || handler == null) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
        response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
        response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResponse(response);
        return true;
    }
}
