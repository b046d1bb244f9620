// Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler). Neither the Weibo app nor
// its sign-in service can be had: a sign-in the app asks for is taken and answered as cancelled.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private final Activity activity;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
    }

    public void authorize(WeiboAuthListener listener) {
        Log.i("SsoHandler", "Weibo sign-in from " + activity.getClass().getSimpleName()
                + ": no Weibo service, answered as cancelled");
        listener.onCancel();
    }

    /**
     * The sign-in screen's result, passed on from onActivityResult. authorize answers at once and
     * opens no screen, so no result is ever waiting here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, android.content.Intent data) {
    }
}
