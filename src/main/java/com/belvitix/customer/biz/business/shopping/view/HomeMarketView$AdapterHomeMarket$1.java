/*
 * Click handler for one grid cell. It opens the market's url through TS2Act, then reports the
 * click twice: to CollectUserData with the cell text, url and position, and to MGVegetaGlass with
 * the text and position. In both maps the position is the zero-based adapter index sent as a
 * string.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.view.View;

import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

class HomeMarketView$AdapterHomeMarket$1 implements View.OnClickListener {
    final HomeMarketView$AdapterHomeMarket adapter;
    final Context context;

    final RespHome.SixMarket market;
    /**
     * The index passed to getView for the cell this listener was attached to.
     */
    final int position;

    HomeMarketView$AdapterHomeMarket$1(HomeMarketView$AdapterHomeMarket adapter, Context context, RespHome.SixMarket market, int position) {
        this.adapter = adapter;
        this.context = context;

        this.market = market;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TS2Act.toUri(context, market.url);
        HashMap<String, String> events = new HashMap<String, String>
                ();
        events.put("verticalMarket", market.text_content);
        events.put("url", market.url);
        events.put("position", String.valueOf(position));
        CollectUserData.onEvent(context, "510000",
                "垂直市场点击", events);
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("activename", market.text_content);
        eventData.put("position", String.valueOf(position));
        MGVegetaGlass.instance().event("10000005",
                eventData);
    }
}
