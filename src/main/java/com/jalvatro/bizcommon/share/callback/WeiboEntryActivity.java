/*
 * Receives Weibo share results. On create and on each new intent, it passes the intent to the
 * Weibo API held by the ShareApiHelper singleton, which calls back onResponse. When that API is
 * null, the activity just closes.
 */
package com.jalvatro.bizcommon.share.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.jalvatro.bizcommon.share.ShareApiHelper;

public class WeiboEntryActivity extends Activity implements IWeiboHandler.Response {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ShareApiHelper.getInstance(this).iWeiboShareAPI != null) {
            ShareApiHelper.getInstance(this).iWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (ShareApiHelper.getInstance(this).iWeiboShareAPI != null) {
            ShareApiHelper.getInstance(this).iWeiboShareAPI.handleWeiboResponse(intent, this);
        } else {
            finish();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Only errCode 0 sends the broadcast, carrying the transaction and the code; every other
        // code is dropped without notice.
        switch (baseResponse.errCode) {
            case 0:
                // only a successful share is broadcast
                Intent intent = new Intent("action_share_wb_respon");
                intent.putExtra("param_wx_transaction",
                        baseResponse.transaction);
                intent.putExtra("param_wb_share_type",
                        baseResponse.errCode);
                sendBroadcast(intent);
                break;
            default:
                break;
        }
        // The activity closes after every response, whether or not it broadcast.
        finish();
    }

}
