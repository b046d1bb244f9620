// Stand-in for the Weibo SDK's line to the Weibo app (what WeiboShareSDK.createWeiboAPI returns).
// The Weibo app stands as installed and its user sends each post the app hands it: the answer, a
// sent share (errCode 0) with the request's transaction, goes to the app's Weibo entry screen (the
// activity of the app's package that takes ACTION_SDK_REQ_ACTIVITY), as the Weibo app answers;
// without such a screen sendRequest answers false. handleWeiboResponse hands on an answer carried
// by an intent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

class StandInWeiboShareAPI implements IWeiboShareAPI {

    private static final String ACTION_SDK_REQ_ACTIVITY = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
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
        return true;
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest request) {
        Intent answer = new Intent(ACTION_SDK_REQ_ACTIVITY)
                .setPackage(activity.getPackageName())
                .putExtra(EXTRA_ERR_CODE, 0)
                .putExtra(EXTRA_ERR_MSG, "")
                .putExtra(EXTRA_TRANSACTION, request.transaction);
        boolean entry = answer.resolveActivity(activity.getPackageManager()) != null;
        Log.i("WeiboShareAPI", "post for app " + appKey + ": the Weibo user sends it, "
                + (entry ? "answered" : "no entry screen to answer"));
        if (entry) {
            activity.startActivity(answer);
        }
        return entry;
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
