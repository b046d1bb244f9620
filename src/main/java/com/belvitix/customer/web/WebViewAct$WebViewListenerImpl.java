/*
 * Forwards TSWebView client callbacks to WebViewAct: visited URLs are ignored and load errors call
 * handleError.
 */
package com.belvitix.customer.web;

import com.belvitix.customer.view.TSWebView;

public  class WebViewAct$WebViewListenerImpl implements TSWebView.WebViewClientListener {
    final WebViewAct activity;

    public WebViewAct$WebViewListenerImpl(WebViewAct act) {
        activity = act;
    }

    @Override
    public void onUrlVisited(String url) {

    }

    @Override
    public void onError() {
        activity.handleError();
    }
}
