/*
 * Click handler for the rule button that WebViewAct$JsInterface$8 installs. It loads the
 * level-rules page, built from TSConst.H5_URL plus a fixed path, into the same WebView instead of
 * opening a new screen.
 */
package com.belvitix.customer.biz.sdk.web;

import android.view.View;

import com.ixronex.config.TSConst;
import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$JsInterface$8$1 implements View.OnClickListener {
    final WebViewAct$JsInterface$8 outer;

    WebViewAct$JsInterface$8$1(final WebViewAct$JsInterface$8 outer) {
        this.outer = outer;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View view) {
        this.outer.jsInterface.activity.mWebView.loadUrl(TSConst.H5_URL + "/pages/app/customer/level-rules.html");
    }
}
