/*
 * Network callback for the buyer coupon query started by the header's loadBuyerCoupons. On success
 * it stores the shop coupon list on the header, shows the coupon area, and shows or hides the
 * discount text. On failure it hides the coupon area again.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.view.View;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.api.resp.BuyerCouponResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

class StockDetailHeader$10 extends HttpCallBackBiz {
    final StockDetailHeader header;

    StockDetailHeader$10(StockDetailHeader header) {
        super();
        this.header = header;
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        // The response is cast directly, so it must be a BuyerCouponResp.
        handleBuyerCoupons((BuyerCouponResp) baseResp);
    }

    /**
     * A null response or result leaves the coupon area hidden, as setData left it. A null or empty
     * list keeps the previous shopCouponList, yet the area is still shown.
     */
    public void handleBuyerCoupons(BuyerCouponResp couponResp) {
        if (couponResp == null || couponResp.getRst() == null) return;
        ArrayList<BuyerCoupon> couponList = couponResp.getRst().shopCouponList;
        if (couponList != null && couponList.size() > 0) {
            header.shopCouponList = couponList;
        }

        header.couponLayout.setVisibility(View.VISIBLE); // 优惠券区域
        // A discount of 0 or less hides the text; a positive one is formatted into the
        // discount_price string resource.
        if (couponResp.getRst().getDiscountPrice() > 0) { // 增加优惠信息
            header.discountPriceText.setVisibility(View.VISIBLE);
            header.discountPriceText.setText(String.format(header.getResources().getString(R.string.discount_price), couponResp.getRst().getDiscountPrice()));
        } else {
            header.discountPriceText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(Exception e) {
        header.couponLayout.setVisibility(View.GONE);
    }
}
