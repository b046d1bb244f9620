// Stand-in for the Weibo SDK (com.sina.weibo.sdk.net.AsyncWeiboRunner). The Weibo API can't be
// had: a request the app builds is taken and answered as cancelled, through onWeiboException.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.util.Log;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String method, RequestListener listener) {
        Log.i("AsyncWeiboRunner", method + " " + url + " " + params.values.keySet()
                + ": no Weibo service, answered as cancelled");
        listener.onWeiboException(new WeiboException("cancelled: the Weibo service is not available"));
    }
}
