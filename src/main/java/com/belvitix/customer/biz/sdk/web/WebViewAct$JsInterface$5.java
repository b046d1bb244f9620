/*
 * UI-thread task that opens a chat with an official customer-service shop chosen by the page. It
 * stores the shop id, question group and prompt texts on the activity, then branches on app login
 * and IM connection. When both are ready, the chat opens at once and the page closes. When the
 * user is not logged in, the login screen opens. Otherwise an IM login starts and inLogingIm is
 * set, so WebViewAct$3 can open the chat after the IM sync finishes.
 */
package com.belvitix.customer.biz.sdk.web;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imbase.conn.IMConnApi;
import com.jalvatro.bizcommon.imbase.AppTokenHelper;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.sdk.app.IMEntrance;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.usercenter.UserManager;

class WebViewAct$JsInterface$5 implements Runnable {
    final WebViewAct$JsInterface jsInterface;
    final String shopId;
    final int questionId;
    final String prompt;
    final String title;

    WebViewAct$JsInterface$5(final WebViewAct$JsInterface jsInterface, final String shopId, final int questionId, final String prompt, final String title) {
        this.jsInterface = jsInterface;
        this.shopId = shopId;
        this.questionId = questionId;
        this.prompt = prompt;
        this.title = title;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        TDebug.error(this.jsInterface.activity.TAG, "callOfficalCS shopId=" + this.shopId);
        // An empty or null shop id only shows an error toast from a string resource. None of the
        // activity fields are changed in that case.
        if (!TextUtils.isEmpty(this.shopId)) {
            this.jsInterface.activity.mOfficeId = this.shopId;
            this.jsInterface.activity.mOfficeCSGroupId = this.questionId;
            this.jsInterface.activity.csPrompt = this.prompt;
            this.jsInterface.activity.csPromptTitle = this.title;
            // The fixed default title and prompt replace empty values from the page, so the chat
            // screen never receives an empty prompt title or prompt.
            if (TextUtils.isEmpty(this.jsInterface.activity.csPromptTitle)) {
                this.jsInterface.activity.csPromptTitle = "请您提供以下相关信息,以便快速解答您的问题";
            }
            if (TextUtils.isEmpty(this.jsInterface.activity.csPrompt)) {
                this.jsInterface.activity.csPrompt = "请提供问题相关的资料";
            }
            if (UserManager.isLogin(this.jsInterface.activity)) {
                // The shop id is written to a shared static. That makes it the fallback
                // WebViewAct$3 uses when mOfficeId is empty, and it is visible to every other
                // reader of that constant.
                SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID = this.shopId;
                if (IMConnApi.getInstance().isLoginOK()) {
                    TS2Act.toChatSpecifiedCS(this.jsInterface.activity, this.shopId, this.jsInterface.activity.mOfficeCSGroupId, this.jsInterface.activity.csPromptTitle, this.jsInterface.activity.csPrompt);
                    this.jsInterface.activity.finish();
                } else {
                    ToastUtils.showToast(this.jsInterface.activity, this.jsInterface.activity.getString(2131165502));
                    // The waiting request is marked before the IM login starts, so the
                    // SYNC_NET_DATA_OK event handled in WebViewAct.onEvent can resume it through
                    // WebViewAct$3.
                    this.jsInterface.activity.inLogingIm = true;
                    String urlId = UserManager.loadCurrentUser(this.jsInterface.activity).urlId;
                    String appToken = AppTokenHelper.getInstance(this.jsInterface.activity).getAppToken();
                    // With a stored app token, the IM login starts now using the current user's
                    // urlId. Without one, only a token refresh is requested, with a null callback.
                    if (!TextUtils.isEmpty(appToken)) {
                        IMEntrance.getInstance().onLogin(TSAppUtil.application, appToken, urlId);
                        ToastUtils.showToast(this.jsInterface.activity, this.jsInterface.activity.getString(2131165649));
                    } else {
                        AppTokenHelper.getInstance(this.jsInterface.activity).onRefresh(null);
                    }
                }
            } else {
                // For a logged-out user, the stored request fields stay set and the login screen
                // opens. WebViewAct.onReceiveIntent reloads the page when the login broadcast
                // arrives.
                TS2Act.toLogin(this.jsInterface.activity);
            }
        } else {
            ToastUtils.showToast(this.jsInterface.activity, this.jsInterface.activity.getString(2131165622));
        }
    }
}
