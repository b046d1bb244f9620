/*
 * Wires up the retry: when the error stub inflates, its view gets a listener that hides it and
 * reruns onInitData.
 */
package com.belvitix.customer.biz.business.buyer.act;

import android.view.View;
import android.view.ViewStub;

import com.brivazo.hotpatch.BreakPreverified;

class BuyerCategoryAct$3
        implements ViewStub.OnInflateListener {
    final BuyerCategoryAct activity;

    BuyerCategoryAct$3(BuyerCategoryAct act) {
        this.activity = act;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {

        }
    }

    public void onInflate(ViewStub stub, View view) {
        // Set here because the stub's view does not exist until it inflates.
        view.setOnClickListener(new BuyerCategoryAct$3$1(this));
    }
}
