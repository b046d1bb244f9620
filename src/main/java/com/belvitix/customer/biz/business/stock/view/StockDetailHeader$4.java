/*
 * Banner entry for a top-image slot that has a small image URL. It shows that URL and, on tap,
 * opens the in-app image flipper with the whole big-image list serialized by Gson plus its slot
 * index. buildBanners creates it.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.ixronex.view.IBanner;
import com.google.gson.Gson;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;

import java.util.ArrayList;

final class StockDetailHeader$4 implements IBanner {
    final String imageUrl;
    final ArrayList imgList;
    final int index;

    StockDetailHeader$4(String imageUrl, ArrayList imgList, int index) {
        this.imageUrl = imageUrl;
        this.imgList = imgList;
        this.index = index;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getJumpUri() {
        ImageList bannerList = new ImageList();
        bannerList.imgs = imgList;
        // Example: index 2 ends the URI with "&index=2", so the flipper opens at the third big
        // image.
        return "amcustomerurl://imagedetailflipper?json=" + new Gson().toJson(bannerList) + "&index=" + index;
    }
}
