/*
 * Receives page titles from the TSWebView and copies them into the activity's top bar.
 */
package com.belvitix.customer.biz.sdk.web;

import android.text.TextUtils;

import com.belvitix.customer.biz.sdk.web.view.TSWebView;
import com.brivazo.hotpatch.BreakPreverified;

class WebViewAct$2 implements TSWebView.LoadOverListener {
    final WebViewAct activity;

    WebViewAct$2(final WebViewAct activity) {
        this.activity = activity;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onTitleReceived(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Empty titles return above, and a title equal to the activity's empty field,
        // "about:blank", is skipped, so a blank page never replaces the current heading.
        if (!title.equals(this.activity.empty)) {
            this.activity.mTopbar.setTitle(title);
        }
    }
}
