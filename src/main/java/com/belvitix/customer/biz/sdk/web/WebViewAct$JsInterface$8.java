/*
 * UI-thread task for the page's setRightBtn call. It either installs a rule-description right
 * button on the top bar or hides the right button.
 */
package com.belvitix.customer.biz.sdk.web;

import com.ixronex.view.TopBar;
import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$JsInterface$8 implements Runnable {
    final WebViewAct$JsInterface jsInterface;
    final int type;

    WebViewAct$JsInterface$8(final WebViewAct$JsInterface jsInterface, final int type) {
        this.jsInterface = jsInterface;
        this.type = type;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        // Only type 1 shows the button, and clicking it loads the rules page through
        // WebViewAct$JsInterface$8$1. Any other value, e.g. 0 or 2, hides it with 8, View.GONE, so
        // it takes no space.
        if (this.type == 1) {
            this.jsInterface.activity.mTopbar.setRightBtn(TopBar.TYPE_RIGHT_BTN_RULE, "规则说明", new WebViewAct$JsInterface$8$1(this));
        } else {
            this.jsInterface.activity.mTopbar.setRightBtnVisible(8);
        }
    }
}
