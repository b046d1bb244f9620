/*
 * Wraps one order line with a selection flag and, when it is selected and open, turns it into a
 * stock parameter for placing an order.
 */
package com.belvitix.customer.biz.order.adapter;

import com.belvitix.customer.api.model.MyOrderModel;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;

public 
class ShopcardData$SkuInfo {
	public MyOrderModel orderModel;
	public boolean selected = false;
	final ShopcardData shopcard;

	public ShopcardData$SkuInfo(ShopcardData shopcarddata) {
		shopcard = shopcarddata;
		selected = false;
	}

	public StockParam toStockParam() {
		if (!selected) {
			return null;
		}
		if (orderModel.isIsClose()) {
			return null;
		}
		MyOrderModel order = orderModel;
		// The quantity falls back to 0 if the number text does not parse, unlike the price
		// calculation in ShopcardData, which assumes 1.
		int number = 0;
		try {
			number = Integer.parseInt( order.getNumber() );
		} catch ( Exception e) {
			e.printStackTrace();
		}
		StockParam sp = new StockParam(order.stock_amount_id, number,
				order.sku_source, order.sku_source_arg,order.stock_id );
		return sp;
	}
}
