/*
 * UI-thread task for setShareEnable. It shows or hides the top bar's second right button, which
 * WebViewAct$1 wires to the page's share script.
 */
package com.belvitix.customer.biz.sdk.web;

import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$JsInterface$2 implements Runnable {
    final WebViewAct$JsInterface jsInterface;
    final boolean shareEnable;

    WebViewAct$JsInterface$2(final WebViewAct$JsInterface jsInterface, final boolean shareEnable) {
        this.jsInterface = jsInterface;
        this.shareEnable = shareEnable;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button keeps its space in the top
        // bar.
        this.jsInterface.activity.mTopbar.mBtnRight2.setVisibility(this.shareEnable ? 0 : 4);
    }
}
