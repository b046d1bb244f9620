/*
 * Issues a GET for the message banner through the shared APIHelper and hands the parsed
 * SubjectResp to the caller's callback, using one lazily created instance.
 */
package com.belvitix.customer.biz.social.im.syscontacts.api;

import com.belvitix.customer.biz.social.im.syscontacts.resp.SubjectResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

public class TsImApi {

    private static TsImApi instance;

    private TsImApi() {
    }

    /**
     * Creates the instance on first call, without locking.
     */
    public static TsImApi getInstance() {
        if (instance == null) {
            instance = new TsImApi();
        }
        return instance;
    }

    public void requestMsgBanner(Class clazz, HttpCallBackBiz<SubjectResp> callback) {
        String url = "/user/opPosition/msgBanner";
        APIHelper.getInstance().get3(clazz, url, null, SubjectResp.class, callback);
    }
}
