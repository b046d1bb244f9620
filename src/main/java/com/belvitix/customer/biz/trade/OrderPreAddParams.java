/*
 * Serializable request passed as an intent extra and to the preview, re-price and submit calls. It
 * holds the stock lines, coupon id, address id and shipping type.
 */
package com.belvitix.customer.biz.trade;

import java.io.Serializable;
import java.util.ArrayList;

import com.jalvatro.bizcommon.commonapi.modle.StockParam;

@SuppressWarnings("serial")
public class OrderPreAddParams implements Serializable{

	ArrayList<StockParam>	sku_info;
	String					coupon_id;
	String user_addr_id;

	/**
	 * 快递方式：1直邮转运,0 集运
	 */
	public int ship_type;

	public void setSku_info(ArrayList<StockParam> sku_info) {
		this.sku_info = sku_info;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public ArrayList<StockParam> getSku_info() {
		return sku_info;
	}

	/**
	 * Stores into user_addr_id, which getUser_addr_id returns.
	 */
	public void setAddredd_id(String addredd_id) {
		this.user_addr_id = addredd_id;
	}

	public String getCoupon_id() {
		return coupon_id;
	}


	public String getUser_addr_id() {
		return user_addr_id;
	}

}
