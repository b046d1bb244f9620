/*
 * Handles the click on the share-reward result dialog by opening the result's URL.
 * FeedbackTSJResponse.handleResult creates one listener for each result, and the listener keeps
 * that result together with the response, whose activity it uses as the context for TS2Act.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.resp.RespShareResult$ShareResult;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class BaseSnsActivity$FeedbackTSJResponse$1 implements DialogInterface.OnClickListener {
    final BaseSnsActivity$FeedbackTSJResponse response;
    final RespShareResult$ShareResult shareResult;

    BaseSnsActivity$FeedbackTSJResponse$1(BaseSnsActivity$FeedbackTSJResponse response, RespShareResult$ShareResult shareResult) {
        this.response = response;
        this.shareResult = shareResult;
        //引用热补丁标记类
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null or empty URL means the click starts nothing.
        if (!TextUtils.isEmpty(this.shareResult.getUrl())) {
            TS2Act.toUri(this.response.activity, this.shareResult.getUrl());
        }
    }
}
