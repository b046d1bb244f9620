/*
 * Click handler for the reload button that handleError shows after a failed load. It hides the
 * button, reloads the WebView and makes the WebView visible again, undoing handleError's view
 * changes.
 */
package com.belvitix.customer.biz.sdk.web;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$4 implements View.OnClickListener {
    final WebViewAct activity;

    WebViewAct$4(final WebViewAct activity) {
        this.activity = activity;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View view) {
        this.activity.ibtnReload.setVisibility(View.GONE);
        this.activity.mWebView.reload();
        this.activity.mWebView.setVisibility(View.VISIBLE);
    }
}
