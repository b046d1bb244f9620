/*
 * Click handler for the banner image: it opens the banner's jump uri through TS2Act, then sends
 * event 10000006 to MGVegetaGlass with that uri under the key url.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.view.View;

import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

class HomeMarketView$1 implements View.OnClickListener {
    final HomeMarketView marketView;
    /**
     * Captured at construction, so each click uses the banner passed to setData at that time.
     */
    final BannerItem bannerItem;

    HomeMarketView$1(HomeMarketView marketView, BannerItem bannerItem) {
        this.marketView = marketView;
        this.bannerItem = bannerItem;
    }

    @Override
    public void onClick(View v) {
        TS2Act.toUri(marketView.getContext(), bannerItem.getJumpUri());
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("url", bannerItem.getJumpUri());
        MGVegetaGlass.instance().event("10000006",
                eventData);
    }
}
