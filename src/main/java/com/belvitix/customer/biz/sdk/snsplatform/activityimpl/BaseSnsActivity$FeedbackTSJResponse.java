/*
 * Receives the reply to the share-reward POST that BaseSnsActivity.onShareSuccess sends. On
 * success the reply is cast to RespShareResult and checked. A usable result shows a dialog with
 * the server's title and message, whose click listener opens the result URL, and then passes the
 * community part to CommunityLevelHelper. On failure only business exceptions are logged, under
 * the activity's TAG.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.resp.RespShareResult;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.resp.RespShareResult$ShareResult;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class BaseSnsActivity$FeedbackTSJResponse extends HttpCallBackBiz {
    final BaseSnsActivity activity;
    private ShareInfo shareInfo;

    /**
     * Holds the activity so it can be used for dialogs, string resources and the log tag.
     */
    public BaseSnsActivity$FeedbackTSJResponse(BaseSnsActivity activity, ShareInfo shareInfo) {
        this.activity = activity;
        //引用热补丁标记类
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
        this.shareInfo = null;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onSuccess(BaseResp response) {
        // The cast holds because the request was posted with RespShareResult.class; a reply of
        // another type would throw ClassCastException here.
        handleResult((RespShareResult) response);
    }

    public synchronized void handleResult(RespShareResult response) {
        // A missing reply or missing rst field logs the parse-error string resource, and no dialog
        // is shown.
        if (response == null || response.rst == null) {
            TDebug.error(this.activity.TAG, this.activity.getString(R.string.error_net_data_parse));
        } else {
            RespShareResult$ShareResult shareResult = response.rst;
            // The second listener is null, so only the first listener's button opens the URL.
            this.activity.showDialog(shareResult.getTitle(), shareResult.getMessage(),
                    new BaseSnsActivity$FeedbackTSJResponse$1(this, shareResult), null);
            // Runs right after the dialog is requested, not when the user clicks it.
            CommunityLevelHelper.getInstance().doWith(this.activity, response.rst.getCommunity());
        }
    }

    @Override
    public synchronized void onFail(Exception e) {
        // Exceptions that are not BizException are dropped without logging.
        if (e instanceof BizException) {
            TDebug.error(this.activity.TAG, e.getMessage());
        }
    }
}
