/*
 * UI-thread task for orderContactBuyer. It opens a chat with the buyer of the order this activity
 * was started with.
 */
package com.belvitix.customer.biz.sdk.web;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.jump.TS2Act;

class WebViewAct$JsInterface$6 implements Runnable {
    final WebViewAct$JsInterface jsInterface;
    final String orderId;

    WebViewAct$JsInterface$6(final WebViewAct$JsInterface jsInterface, final String orderId) {
        this.jsInterface = jsInterface;
        this.orderId = orderId;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        // Acts only when the page's order id equals the launching intent's "id" extra. The chat
        // therefore always uses the order object passed in with that intent. TextUtils.equals also
        // treats two nulls as equal, in which case the null check on the order below decides.
        if (TextUtils.equals(this.jsInterface.activity.getIntent().getStringExtra("id"), this.orderId)) {
            ShowOrderSKU order = (ShowOrderSKU) this.jsInterface.activity.getIntent().getSerializableExtra("order");
            if (order != null) {
                String imUid = order.buyerInfo.imUid;
                TS2Act.toChatWidthOrder(this.jsInterface.activity, imUid, order, false);
            }
        }
    }
}
