/*
 * Click handler for the header text: it opens the buyer's search result with a fixed label and two
 * empty strings, then logs an analytics event carrying buyer_id.
 */
package com.belvitix.customer.biz.business.buyer.act;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

class BuyerCategoryAct$2
        implements View.OnClickListener {
    final BuyerCategoryAct activity;

    BuyerCategoryAct$2(BuyerCategoryAct act) {
        this.activity = act;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {

        }
    }

    public void onClick(View view) {
        TS2Act.toBuyerStockSearchResult(this.activity, this.activity.buyerId, "全部宝贝", "", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("buyer_id", this.activity.buyerId);
        // The event carries the buyer id exactly as read from the launching URI, which may be
        // null.
        MGVegetaGlass.instance().event("20000022", map);
    }
}
