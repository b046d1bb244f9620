/*
 * Handles the "more" tap on the liked-user avatar row. It opens the list of users who collected
 * this stock and logs an event with the stock id. setData installs it only when reviews are
 * hidden.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class StockDetailHeader$2 implements CollectionUserAvatarView$OnClickMoreAvatar {
    final StockDetailHeader header;

    StockDetailHeader$2(StockDetailHeader header) {
        this.header = header;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onMoreClick() {
        // Reads the header's stockModel at tap time; getId() drives navigation and the id field
        // goes into the event.
        TS2Act.toStockCollectionUser(header.getContext(), header.stockModel.getId());
        Map<String, Object> data = new HashMap<>();
        data.put("stockid", header.stockModel.id);
        MGVegetaGlass.instance().event("10000132", data);
    }
}
