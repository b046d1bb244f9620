/*
 * Base activity for social sharing. shareToSns registers a result receiver once, sets up the share
 * popup over a full-screen background view, and records a random 19-digit action mark that is
 * handed to the popup. The receiver later matches returned transactions against the recorded marks
 * by prefix. On success, a logged-in user's share is posted to the reward endpoint with an MD5
 * check code built from the same fields, and the reply updates the community level through
 * BaseSnsActivityOld$FeedbackTSJResponse. onDestroy unregisters the receiver and clears the marks
 * and the popup.
 */
package com.belvitix.customer.biz.sdk.snsplatform.activityimpl;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.resp.RespShareResult;
import com.belvitix.customer.biz.sdk.snsplatform.ui.SharePopWindow;
import com.ixronex.baseui.BaseAct;
import com.ixronex.security.EncryptMD5Tools;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.share.OnShareComplete;
import com.jalvatro.bizcommon.share.SharePlatform;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.APIHelper;
import com.taltedex.usercenter.UserManager;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public abstract class BaseSnsActivityOld extends BaseAct implements OnShareComplete {
    /**
     * Declared but not read; getResultCheckCode hashes the same literal directly.
     */
    private final String md5Key = "YOUR_SHARE_CHECK_KEY";
    private final String unknownShareType = "unknown";
    /**
     * Static, so every instance draws its action marks from one generator.
     */
    private static final SecureRandom actionMarkRandom = new SecureRandom();
    /**
     * Full-screen view added once to the content and handed to the popup for its blurred
     * background.
     */
    private View mBackgroundView;
    /**
     * The info from the latest shareToSns call, read by the receiver and used as the fallback in
     * onShareSuccess.
     */
    ShareInfo shareInfo = null;
    /**
     * Package-private so the receiver can match against it. It gains one mark per share and is
     * emptied only in onDestroy.
     */
    LinkedList<String> transactionList;
    BaseSnsActivityOld$WeixinShareBroadCast shareBroadCast;
    private SharePopWindow sharePopWindow = null;

    public BaseSnsActivityOld() {
        //引用热补丁标记类
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Supplies the type value sent with reward requests; a null return becomes unknown.
     */
    protected abstract ShareUtil.ShareContent getShareContentType();

    /**
     * The null check registers the receiver at most once per instance.
     */
    protected void initShareBroadCast() {
        if (this.shareBroadCast == null) {
            this.shareBroadCast = new BaseSnsActivityOld$WeixinShareBroadCast(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_share_wx_respon");
            filter.addAction("action_share_wb_respon");
            registerReceiver(this.shareBroadCast, filter);
        }
    }

    /**
     * The order matters: the receiver is registered and the list created before recodeActionMark
     * adds to it. Each call replaces shareInfo, so any later result is reported with the newest
     * info.
     */
    public void shareToSns(View view, ShareInfo shareInfo) {
        initShareBroadCast();
        this.shareInfo = shareInfo;
        initSharePop(view);
        initTransactionlist();
        sharePopWindow.showShare(shareInfo, recodeActionMark());
    }

    /**
     * The popup and the background view are created once, and applyBlurBackground runs on every
     * call with the new anchor view.
     */
    protected void initSharePop(View v) {
        if (this.sharePopWindow == null) {
            this.sharePopWindow = new SharePopWindow(this);
        }
        if (this.mBackgroundView == null) {
            this.mBackgroundView = new View(this);
            addContentView(this.mBackgroundView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.sharePopWindow.applyBlurBackground(this.mBackgroundView, v);
    }

    protected void initTransactionlist() {
        if (this.transactionList == null) {
            this.transactionList = new LinkedList();
        }
    }

    @NonNull
    protected String recodeActionMark() {
        // Masking with Long.MAX_VALUE drops the sign bit, so the value is at most
        // 9223372036854775807, which is 19 digits; %019d pads it, so 7 becomes
        // 0000000000000000007.
        String actionMark = String.format("%019d", actionMarkRandom.nextLong() & Long.MAX_VALUE);
        if (!this.transactionList.contains(this.transactionList)) {
            this.transactionList.add(actionMark);
        }
        return actionMark;
    }

    @Override
    public void onShareSuccess(SharePlatform platform, ShareInfo shareInfo) {
        // The toast is always shown; only a logged-in user's share is posted.
        ToastUtils.showToast(this, "分享成功！");
        if (UserManager.isLogin(this)) {
            // A null argument falls back to the stored share; if that is also null, nothing is
            // sent.
            if (shareInfo == null) {
                shareInfo = this.shareInfo;
            }
            if (shareInfo != null) {
                Map<String, String> params = new HashMap();
                params.put(BaseSnsActivityOld$PostKey.postKeyTo, platform + "");
                if (!TextUtils.isEmpty(shareInfo.url)) {
                    params.put(BaseSnsActivityOld$PostKey.postKeyInfo, shareInfo.url);
                }
                ShareUtil.ShareContent mShareType = getShareContentType();
                params.put(BaseSnsActivityOld$PostKey.postKeyType, mShareType == null ? "unknown" : mShareType.type);
                if (!TextUtils.isEmpty(shareInfo.uid)) {
                    params.put(BaseSnsActivityOld$PostKey.postKeyUid, shareInfo.uid);
                }
                // vc uses the same values and the same emptiness checks as params, so the hashed
                // string matches what is posted.
                params.put(BaseSnsActivityOld$PostKey.postKeyVc, getResultCheckCode(platform, shareInfo));
                // The reply is parsed as RespShareResult and handed to a new feedback callback
                // bound to this activity.
                APIHelper.getInstance().post2(getClass(), "/v5/shareReward/add", params, RespShareResult.class, new BaseSnsActivityOld$FeedbackTSJResponse(this, shareInfo), true);
            }
        }
    }

    @Override
    public void onShareFail(SharePlatform platform, ShareInfo shareInfo) {
    }

    @Override
    public void onShareCancle(SharePlatform platform, ShareInfo info) {
    }

    /**
     * Builds to=P&info=URL&type=T&uid=U, leaving out info and uid when they are empty. For
     * example, type x and uid 7 with no URL give to=P&type=x&uid=7. The result is MD5 of that
     * string plus the MD5 of the key literal, or the plain string if either digest is empty.
     */
    private String getResultCheckCode(SharePlatform platform, ShareInfo shareInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append("to=" + platform + "&");
        if (!TextUtils.isEmpty(shareInfo.url)) {
            builder.append("info=" + shareInfo.url + "&");
        }
        ShareUtil.ShareContent mShareType = getShareContentType();
        builder.append("type=" + (mShareType == null ? "unknown" : mShareType.type));
        if (!TextUtils.isEmpty(shareInfo.uid)) {
            builder.append("&uid=" + shareInfo.uid);
        }
        String originCheckCode = builder.toString();
        String md5Secret = EncryptMD5Tools.toMD5("YOUR_SHARE_CHECK_KEY");
        if (!TextUtils.isEmpty(md5Secret)) {
            String resultCheckCode = EncryptMD5Tools.toMD5(originCheckCode + md5Secret);
            if (!TextUtils.isEmpty(resultCheckCode)) {
                return resultCheckCode;
            }
            return originCheckCode;
        }
        return originCheckCode;
    }

    @Override
    protected void onDestroy() {
        if (this.shareBroadCast != null) {
            // Wrapped because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            try {
                unregisterReceiver(this.shareBroadCast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the marks leaves nothing for a late broadcast to match.
        if (this.transactionList != null) {
            this.transactionList.clear();
        }
        this.transactionList = null;
        this.sharePopWindow = null;
        // Resets ShareUtil's static state, which every share activity uses.
        ShareUtil.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the ShareUtil singleton after the base class
        // handles it.
        ShareUtil.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
