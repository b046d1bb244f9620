/*
 * Logs the result or failure of an HTTP call for WeiboFollow under the tag "WeiboFollow". The
 * constructor is private, so only code inside this class can create one.
 */
package com.belvitix.customer.commonfunc;

import com.belvitix.customer.api.HttpCallBack;
import com.belvitix.customer.util.TDebug;

class WeiboFollow$WeiboFollowCallBack implements HttpCallBack {


    final WeiboFollow follow;

    private WeiboFollow$WeiboFollowCallBack(WeiboFollow follow) {
        this.follow = follow;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the HTTP layer delivers a String, and any other type throws
        // ClassCastException here.
        onResult((String) response);
    }


    public synchronized void onResult(String response) {
        TDebug.log("WeiboFollow", response);
    }

    @Override
    public synchronized void onFail(Exception e) {
        TDebug.log("WeiboFollow", e.toString());
    }
}
