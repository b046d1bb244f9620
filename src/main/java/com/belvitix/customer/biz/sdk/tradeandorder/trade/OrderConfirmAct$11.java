/*
 * Reacts to a coupon picked in the per-shop coupon popup by asking the screen to rebuild its
 * request from the SKU views and repeat the plain pre-add call.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.biz.sdk.tradeandorder.trade.view.CouponPopWindow;

class OrderConfirmAct$11 implements CouponPopWindow.OnSelectClickListener {
    final OrderConfirmAct activity;

    OrderConfirmAct$11(OrderConfirmAct orderConfirmAct) {
        this.activity = orderConfirmAct;
    }

    @Override
    public void onSelect(String id) {
        // The coupon choice reaches the server through buildParams reading each OrderSkuView, not
        // through the id passed here.
        this.activity.refreshPreAdd(false);
    }
}
