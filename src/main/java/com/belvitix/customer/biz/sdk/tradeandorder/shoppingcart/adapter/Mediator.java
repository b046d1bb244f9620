/*
 * Callback contract for passing a new list of buyer cart items, or a coupon model, to whoever
 * implements it.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;

import java.util.ArrayList;

public interface Mediator {
	void updateItems(ArrayList<CartListBuyerItem> list);
	void updateCoupon(CouponModel couponModel);

}
