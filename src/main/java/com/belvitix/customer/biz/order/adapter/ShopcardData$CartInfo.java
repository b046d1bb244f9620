/*
 * Holds one buyer's info, a selection flag and the owning ShopcardData, and serves as a cart group
 * key.
 */
package com.belvitix.customer.biz.order.adapter;

import com.belvitix.customer.api.model.BuyerInfoModel;

public
class ShopcardData$CartInfo {
	public BuyerInfoModel buyerInfo;
	public boolean selected;
	final ShopcardData shopcard;
	
	public ShopcardData$CartInfo(ShopcardData shopcarddata) {
		shopcard = shopcarddata;
		selected = false;
	}
}
