/*
 * Banner entry for a slot whose small image URL is blank. It reports an empty image URL but still
 * jumps to the big-image flipper at its own index, so the positions stay aligned with the full
 * list.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.ixronex.view.IBanner;
import com.google.gson.Gson;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;

import java.util.ArrayList;

final class StockDetailHeader$5 implements IBanner {
    final ArrayList imgList;
    final int index;

    StockDetailHeader$5(ArrayList imgList, int index) {
        this.imgList = imgList;
        this.index = index;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getJumpUri() {
        // Same URI form as the entry with an image; only the shown image differs.
        ImageList bannerList = new ImageList();
        bannerList.imgs = imgList;
        return "amcustomerurl://imagedetailflipper?json=" + new Gson().toJson(bannerList) + "&index=" + index;
    }
}
