/*
 * Handles clicks on a recommendation row's right cell, which the adapter attaches only when a
 * second item exists. Like the left-cell handler, it opens that model's stock detail screen and
 * then reports the click.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

class CartRecommentAdapter$2 implements View.OnClickListener {

    final CartRecommentAdapter adapter;
    final StockSearchModel model;


    CartRecommentAdapter$2(CartRecommentAdapter adapter, StockSearchModel model) {
        this.adapter = adapter;
        this.model = model;
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }

    @Override
    public void onClick(View view) {
        TS2Act.toStockDetail(this.adapter.getContext(), this.model.id, "50", "");
        HashMap<String, Object> map = new HashMap();
        map.put("stockid", this.model.id);
        // The branch depends on the adapter's current sourceType. For 0 or 1 the map gains a
        // matching "type" entry under the first event id. Any other value sends the other event id
        // with only stockid in the map.
        if (this.adapter.sourceType == 0) {
            map.put("type", 0);
            MGVegetaGlass.instance().event("10000145", map);
        } else if (this.adapter.sourceType == 1) {
            map.put("type", 1);
            MGVegetaGlass.instance().event("10000145", map);
        } else {
            MGVegetaGlass.instance().event("10000146", map);
        }
    }
}
