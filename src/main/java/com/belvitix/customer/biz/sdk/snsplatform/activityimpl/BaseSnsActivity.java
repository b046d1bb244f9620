/*
 * Base activity for social sharing. shareToSns registers a result receiver, sets up the share
 * popup over a full-screen background view, and records a random 19-digit action mark that is
 * handed to the popup. The receiver later matches returned transactions against the recorded
 * marks. On success, a logged-in user's share is posted to the reward endpoint together with an
 * MD5 check code built from the same fields, and the reply is shown by FeedbackTSJResponse.
 * onDestroy unregisters the receiver and clears the marks and the popup.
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
import com.ixronex.baseui.BaseActivity;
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

public abstract class BaseSnsActivity extends BaseActivity implements OnShareComplete {

    /**
     * getResultCheckCode hashes this key with MD5 and appends the digest to the check string
     * before the final hash.
     */
    private final String md5Key = "YOUR_SHARE_CHECK_KEY";
    /**
     * Sent as the type field, and used in the check code, when getShareContentType returns null.
     */
    private final String unknownShareType = "unknown";
    /**
     * Static, so every instance draws its action marks from one generator.
     */
    private static final SecureRandom actionMarkRandom = new SecureRandom();

    /**
     * The info from the latest shareToSns call, read by the receiver and used as the fallback in
     * onShareSuccess.
     */
    ShareInfo shareInfo = null;

    public BaseSnsActivity() {
        //引用热补丁标记类
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Supplies the type value sent with reward requests; a null return is allowed and becomes
     * unknown.
     */
    protected abstract ShareUtil.ShareContent getShareContentType();


    /**
     * The null check registers the receiver at most once per instance, however many shares are
     * started.
     */
    protected void initShareBroadCast() {
        if (shareBroadCast == null) {
            shareBroadCast = new BaseSnsActivity$WeixinShareBroadCast(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_share_wx_respon");
            filter.addAction("action_share_wb_respon");
            registerReceiver(shareBroadCast, filter);
        }
    }

    /**
     * The receiver is registered and the mark list created before the mark is recorded, because
     * recodeActionMark adds to transactionList and needs it to exist. Each call replaces
     * shareInfo, so results of earlier shares are reported with the newest info.
     */
    public void shareToSns(View view, ShareInfo shareInfo) {
        initShareBroadCast();

        this.shareInfo = shareInfo;
        initSharePop(view);
        initTransactionlist();
        //记录一次分享事务
        String actionMark = recodeActionMark();
        // The receiver only accepts transactions that start with a mark recorded here.
        sharePopWindow.showShare(shareInfo, actionMark);
    }

    private SharePopWindow sharePopWindow = null;

    /**
     * The popup and the background view are created once. The background is added to the content
     * only on the first call and is passed with the anchor view to applyBlurBackground on every
     * call.
     */
    protected void initSharePop(View v) {

        //铺满整个页面的背景视图，交给分享弹窗使用
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindow(this);
        }
        if (mBackgroundView == null) {
            mBackgroundView = new View(this);
            addContentView(mBackgroundView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        sharePopWindow.applyBlurBackground(mBackgroundView, v);

    }

    // 每次分享使用一个transaction
    LinkedList<String> transactionList;

    protected void initTransactionlist() {
        if (transactionList == null) {
            transactionList = new LinkedList<String>();
        }
    }

    @NonNull
    protected String recodeActionMark() {
        //用随机数标记一次分享事务
        String actionMark = String.format("%019d", actionMarkRandom.nextLong() & Long.MAX_VALUE);
        //记录对象
        if (!transactionList.contains(transactionList)) {
            transactionList.add(actionMark);
        }
        return actionMark;
    }

    /**
     * 接收微信分享结果的注册
     */
    BaseSnsActivity$WeixinShareBroadCast shareBroadCast;

    private View mBackgroundView;

    @Override
    public void onShareSuccess(SharePlatform platform, ShareInfo shareInfo) {
        ToastUtils.showToast(this, "分享成功！");
        if (UserManager.isLogin(this)) {
            // A null argument falls back to the stored share; if both are null, nothing is posted.
            if (shareInfo == null) {
                shareInfo = this.shareInfo;
            }

            if (shareInfo != null) {
                Map<String, String> params = new HashMap<>();
                // The platform is sent as its string form, the same value the check code uses.
                params.put(BaseSnsActivity$PostKey.postKeyTo, platform + "");
                if (!TextUtils.isEmpty(shareInfo.url)) {
                    params.put(BaseSnsActivity$PostKey.postKeyInfo, shareInfo.url);
                }
                ShareUtil.ShareContent mShareType = getShareContentType();
                params.put(BaseSnsActivity$PostKey.postKeyType, mShareType == null ? unknownShareType : mShareType.type);
                if (!TextUtils.isEmpty(shareInfo.uid)) {
                    params.put(BaseSnsActivity$PostKey.postKeyUid, shareInfo.uid);
                }
                // vc is computed from the same field values as params, and uid and info are left
                // out under the same emptiness checks, so the two agree.
                String vc = getResultCheckCode(platform, shareInfo);
                params.put(BaseSnsActivity$PostKey.postKeyVc, vc);
                BaseSnsActivity$FeedbackTSJResponse response = new BaseSnsActivity$FeedbackTSJResponse(this, shareInfo);
                // The reply is parsed as RespShareResult and delivered to a new
                // FeedbackTSJResponse bound to this activity.
                APIHelper.getInstance().post2(getClass(), "/v5/shareReward/add", params, RespShareResult.class, response, true);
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
     * example, platform P, no URL, type x and uid 7 give to=P&type=x&uid=7. It then returns MD5 of
     * that string plus the MD5 of md5Key, or the plain string if either digest comes back empty.
     */
    private String getResultCheckCode(SharePlatform platform, ShareInfo shareInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append(BaseSnsActivity$PostKey.postKeyTo + "=" + platform + "&");
        if (!TextUtils.isEmpty(shareInfo.url)) {
            builder.append(BaseSnsActivity$PostKey.postKeyInfo + "=" + shareInfo.url + "&");
        }
        ShareUtil.ShareContent mShareType = getShareContentType();
        builder.append(BaseSnsActivity$PostKey.postKeyType + "=" + (mShareType == null ? unknownShareType : mShareType.type));
        if (!TextUtils.isEmpty(shareInfo.uid)) {
            builder.append("&" + BaseSnsActivity$PostKey.postKeyUid + "=" + shareInfo.uid);
        }
        String originCheckCode = builder.toString();
        String md5Secret = EncryptMD5Tools.toMD5(md5Key);
        if (!TextUtils.isEmpty(md5Secret)) {
            String resultCheckCode = EncryptMD5Tools.toMD5(originCheckCode + md5Secret);
            if (!TextUtils.isEmpty(resultCheckCode)) {
                return resultCheckCode;
            } else {
                return originCheckCode;
            }
        } else {
            return originCheckCode;
        }
    }

    @Override
    protected void onDestroy() {
        if (shareBroadCast != null) {
            try {
                unregisterReceiver(shareBroadCast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the marks means a broadcast arriving late can match nothing.
        if (transactionList != null) {
            transactionList.clear();
        }
        transactionList = null;
        sharePopWindow = null;
        // Resets ShareUtil's static state, which all share activities use.
        ShareUtil.clear();


        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the ShareUtil singleton after the base class has
        // handled it.
        ShareUtil.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
