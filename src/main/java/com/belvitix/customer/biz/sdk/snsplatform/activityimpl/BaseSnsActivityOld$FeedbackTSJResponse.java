/*
 * Receives the reply to the share-reward POST sent by BaseSnsActivityOld.onShareSuccess. On
 * success the reply is cast to RespShareResult, and when it has a result, only its community part
 * is passed to CommunityLevelHelper; no dialog is shown. On failure only business exceptions are
 * logged, under the activity's TAG.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.resp.RespShareResult;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class BaseSnsActivityOld$FeedbackTSJResponse extends HttpCallBackBiz {
    final BaseSnsActivityOld activity;
    private ShareInfo shareInfo;

    /**
     * Holds the activity, used as the context for CommunityLevelHelper and for the log tag and
     * strings.
     */
    public BaseSnsActivityOld$FeedbackTSJResponse(BaseSnsActivityOld activity, ShareInfo shareInfo) {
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
        // Holds because the request was posted with RespShareResult.class; any other reply type
        // would throw ClassCastException.
        handleResult((RespShareResult) response);
    }

    public synchronized void handleResult(RespShareResult response) {
        // A missing reply or missing rst field logs the parse-error string and stops.
        if (response == null || response.rst == null) {
            TDebug.error(this.activity.TAG, this.activity.getString(R.string.error_net_data_parse));
        } else {
            // Only the community data is used; the result's title, message and URL are ignored.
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
