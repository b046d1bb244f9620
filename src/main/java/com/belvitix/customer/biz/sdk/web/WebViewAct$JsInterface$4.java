/*
 * UI-thread task for the page's argument-free callOfficalCS bridge call. It passes the activity to
 * TS2Act.judgeOfficeCS, because bridge methods are not called on the UI thread.
 */
package com.belvitix.customer.biz.sdk.web;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class WebViewAct$JsInterface$4 implements Runnable {
    final WebViewAct$JsInterface jsInterface;

    WebViewAct$JsInterface$4(final WebViewAct$JsInterface jsInterface) {
        this.jsInterface = jsInterface;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        TS2Act.judgeOfficeCS(this.jsInterface.activity);
    }
}
