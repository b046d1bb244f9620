/*
 * UI-thread task behind the page's closePage bridge call. It finishes the web activity, because
 * bridge methods run on a WebView thread rather than the UI thread.
 */
package com.belvitix.customer.biz.sdk.web;

import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$JsInterface$1 implements Runnable {
    final WebViewAct$JsInterface jsInterface;

    WebViewAct$JsInterface$1(final WebViewAct$JsInterface jsInterface) {
        this.jsInterface = jsInterface;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        this.jsInterface.activity.finish();
    }
}
