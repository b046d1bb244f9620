/*
 * UI-thread task for orderInfoRefresh. It posts three action-only intents on the TSEvent bus, one
 * each for mine order info, the order list and the order detail, so their subscribers can refresh.
 * The bridge call's parentTag argument does not reach this task.
 */
package com.belvitix.customer.biz.sdk.web;

import android.content.Intent;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.manager.TSEvent;

class WebViewAct$JsInterface$7 implements Runnable {
    final WebViewAct$JsInterface jsInterface;

    WebViewAct$JsInterface$7(final WebViewAct$JsInterface jsInterface) {
        this.jsInterface = jsInterface;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        Intent profileIntent = new Intent("mine_order_info_refresh");
        TSEvent.getBus().post(profileIntent);
        Intent orderListIntent = new Intent("action_show_order_list_refresh");
        TSEvent.getBus().post(orderListIntent);
        Intent detailIntent = new Intent("action_show_order_detail_refresh");
        TSEvent.getBus().post(detailIntent);
    }
}
