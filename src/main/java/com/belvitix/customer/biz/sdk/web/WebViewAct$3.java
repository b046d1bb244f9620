/*
 * Runnable posted to the UI thread when IM data sync completes. It finishes a customer-service
 * chat request that had to wait for the IM login, then closes the web page.
 */
package com.belvitix.customer.biz.sdk.web;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.biz.config.SysConstant;

class WebViewAct$3 implements Runnable {
    final WebViewAct activity;

    WebViewAct$3(final WebViewAct activity) {
        this.activity = activity;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        // inLogingIm is set to true by WebViewAct$JsInterface$5 when the IM connection was not
        // ready, so sync events with no waiting request do nothing.
        if (this.activity.inLogingIm) {
            // An empty stored office id falls back to the shared SysConstant default shop id,
            // which WebViewAct$JsInterface$5 also overwrites for logged-in users.
            String officeId = TextUtils.isEmpty(this.activity.mOfficeId) ? SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID : this.activity.mOfficeId;
            TS2Act.toChatSpecifiedCS(this.activity, officeId, this.activity.mOfficeCSGroupId, this.activity.csPromptTitle, this.activity.csPrompt);
            this.activity.finish();
        }
    }
}
