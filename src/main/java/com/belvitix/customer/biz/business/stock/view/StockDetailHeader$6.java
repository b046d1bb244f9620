/*
 * Click listener for the ad banner image. It opens the banner's url through TS2Act.toUri and logs
 * the stock id together with that url. setImgBanner attaches it only when the banner has an image
 * path.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp$StockBanner;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class StockDetailHeader$6 implements View.OnClickListener {
    final StockDetailHeader header;
    final StockDetailResp$StockBanner banner;

    StockDetailHeader$6(StockDetailHeader header, StockDetailResp$StockBanner banner) {
        this.header = header;
        this.banner = banner;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onClick(View view) {
        TS2Act.toUri(header.getContext(), banner.url);
        Map<String, Object> data = new HashMap<>();
        // The stock id comes from the header's stockModel as it is at click time.
        data.put("stockid", header.stockModel.id);
        data.put("url", banner.url);
        MGVegetaGlass.instance().event("10000139", data);
    }
}
