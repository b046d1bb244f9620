/*
 * Click listener for the spec link: it passes the URL captured when bindData created it, together
 * with the popup's context, to TS2Act.toUri.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class SKUPopWindow$4 implements View.OnClickListener {
    final SKUPopWindow popWindow;
    final String specUrl;

    SKUPopWindow$4(SKUPopWindow popWindow, String specUrl) {
        this.popWindow = popWindow;
        this.specUrl = specUrl;
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    @Override
    public void onClick(View view) {
        TS2Act.toUri(popWindow.context, specUrl);
    }
}
