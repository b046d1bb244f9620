/*
 * Routes cart events between two views. updateItems hands the item list to the coupon view's
 * updateCoupon, and updateCoupon hands a chosen coupon to the bottom bar's onCouponSelected. Both
 * views come from the constructor and are used without null checks.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.ShoppingCartBottombar1;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.ShoppingCartCouponView;

import java.util.ArrayList;

public class CartMediator implements Mediator {

    ShoppingCartBottombar1 bottombar;
    ShoppingCartCouponView couponView;

    public CartMediator(ShoppingCartBottombar1 bottombar, ShoppingCartCouponView couponView) {
        this.bottombar = bottombar;
        this.couponView = couponView;
    }

    @Override
    public void updateItems(ArrayList<CartListBuyerItem> items) {
        couponView.updateCoupon(items);
    }

    @Override
    public void updateCoupon(CouponModel coupon) {
        bottombar.onCouponSelected(coupon);
    }
}
