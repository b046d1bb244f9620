/*
 * Records an analytics event when a product image in the top image pager is tapped, and does
 * nothing else. setData installs it as the top images view's click callback.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.adapter.TopImagePagerAdapter$ClickCallBackListener;

class StockDetailHeader$1 implements TopImagePagerAdapter$ClickCallBackListener {
    final StockDetailHeader header;

    StockDetailHeader$1(StockDetailHeader header) {
        this.header = header;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * Logs the same fixed event id for every image, with no image index or stock data attached.
     */
    @Override
    public void onClickCallBack(View v) {
        //产品图片点击统计
        MGVegetaGlass.instance().event("10000052");
    }
}
