/*
 * Click handler for a product row in a shared item. It opens the detail screen for the captured
 * item's id, then logs an analytics event. A second event is logged only when the adapter's click
 * type is AllTab or FollowTab. Any exception from event logging is caught and dropped, so it
 * cannot undo the navigation already started.
 */
package com.jalvatro.bizcommon.view.shareitem.adapter;

import android.view.View;

import com.ixronex.utils.TypeEnum.ClickType;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class ShareItemStockAdapter$1 implements View.OnClickListener {
    final ShareItemStockAdapter adapter;
    final StockModelSimple stockItem;

    ShareItemStockAdapter$1(ShareItemStockAdapter adapter, StockModelSimple stockModelSimple) {
        this.adapter = adapter;
        this.stockItem = stockModelSimple;
        try {
            // Reference the hotpatch BreakPreverified class
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View v) {
        TS2Act.toStockDetail(this.adapter.mContext, this.stockItem.id, null, null);
        try {
            Map map = new HashMap();
            // The first event carries the id as a string, while the second puts the raw id value
            // into its map.
            map.put("goodid", this.stockItem.id + "");
            MGVegetaGlass.instance().event("20001012", map);
            // If setItemType was never called, mClickType is null, neither comparison matches and
            // only the first event is sent.
            if (this.adapter.mClickType == ClickType.AllTab || this.adapter.mClickType == ClickType.FollowTab) {
                Map<String, Object> stockEventData = new HashMap<>();
                stockEventData.put("stock_id", this.stockItem.id);
                MGVegetaGlass.instance().event("10000083", stockEventData);
            }
        } catch (Exception e) {
        }
    }
}
