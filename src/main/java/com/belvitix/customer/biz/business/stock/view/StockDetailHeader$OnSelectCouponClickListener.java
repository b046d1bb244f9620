/*
 * Called on coupon-area taps with the stored coupon list (possibly null) plus the buyer's name and
 * id.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;

import java.util.ArrayList;

public interface StockDetailHeader$OnSelectCouponClickListener {

    void onSelectCoupon(ArrayList<BuyerCoupon> couponList, String buyerName, String buyerId);
}
