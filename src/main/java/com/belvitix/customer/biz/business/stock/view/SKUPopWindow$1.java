/*
 * Dismisses the owning SKUPopWindow when clicked; initViews attaches it to the view with id
 * to_detail_text, and SKUPopWindow$2 does the same for sub_layout.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

class SKUPopWindow$1 implements View.OnClickListener {
    final SKUPopWindow popWindow;

    SKUPopWindow$1(SKUPopWindow popWindow) {
        this.popWindow = popWindow;
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
    }

    @Override
    public void onClick(View view) {
        popWindow.dismiss();
    }
}
