/*
 * Click handler for the top bar's second right button: it asks the loaded page to start sharing by
 * running the page script am.share() in the activity's WebView.
 */
package com.belvitix.customer.biz.sdk.web;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$1 implements View.OnClickListener {
    final WebViewAct activity;

    WebViewAct$1(final WebViewAct activity) {
        this.activity = activity;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View view) {
        this.activity.mWebView.loadUrl("javascript:am.share()");
    }
}
