package com.belvitix.customer.biz.business.buyer.act;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Retry on the error view: it hides the view and asks again.
 */
class BuyerCategoryAct$3$1
        implements View.OnClickListener {
    final BuyerCategoryAct$3 owner;

    BuyerCategoryAct$3$1(BuyerCategoryAct$3 listener) {
        this.owner = listener;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {

        }
    }

    public void onClick(View view) {
        // The view is hidden before the request so that a new failure can show it again.
        this.owner.activity.emptyStub.setVisibility(View.GONE);
        this.owner.activity.onInitData();
    }
}
