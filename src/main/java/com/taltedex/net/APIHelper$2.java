/*
 * Used by the POST path to adapt TSUICallback events to the caller's HttpCallBackBiz. A successful
 * result is cast to BaseResp for onSuccessBiz, and a failure forwards its code and text to
 * onFailBiz. Nothing is called when no callback was given.
 */
package com.taltedex.net;

import com.bellano.api.TSUICallback;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class APIHelper$2 implements TSUICallback {
    final APIHelper helper;
    final HttpCallBackBiz callback;

    APIHelper$2(APIHelper helper, HttpCallBackBiz callback) {
        this.helper = helper;
        this.callback = callback;
        try {
            Class preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
            ;
        }

    }

    @Override
    public void onSuccess(Object t) {
        // A result that is not a BaseResp makes this cast throw, and onSuccessBiz is never
        // reached.
        this.dispatchSuccess((BaseResp) t);
    }

    @Override
    public void onFailure(int responseMessage, String responseContent) {
        if(this.callback != null) {
            this.callback.onFailBiz(responseMessage, responseContent);
        }

    }

    public void dispatchSuccess(BaseResp tresp) {
        if(this.callback != null) {
            this.callback.onSuccessBiz(tresp);
        }

    }
}
