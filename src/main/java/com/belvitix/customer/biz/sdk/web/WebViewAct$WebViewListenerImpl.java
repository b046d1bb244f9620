/*
 * Connects TSWebView's client callbacks to the activity. Visited URLs are ignored, and a load
 * error calls WebViewAct.handleError, which hides the WebView and shows the reload button.
 */
package com.belvitix.customer.biz.sdk.web;

import com.belvitix.customer.biz.sdk.web.view.TSWebView;
import com.brivazo.hotpatch.BreakPreverified;

public class WebViewAct$WebViewListenerImpl implements TSWebView.WebViewClientListener {
    final WebViewAct activity;

    public WebViewAct$WebViewListenerImpl(final WebViewAct activity) {
        this.activity = activity;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onUrlVisited(String url) {
    }

    @Override
    public void onError() {
        this.activity.handleError();
    }
}
