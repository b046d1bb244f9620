/*
 * Holds one flash-sale stock item with prices, stock count, time window and buyer details as
 * strings. Two helpers turn the relative img and buyerHead paths into full URLs by prefixing
 * TSConst.IMG_HOST.
 */
package com.belvitix.customer.biz.business.shopping.api.model;

import com.ixronex.config.TSConst;

import java.io.Serializable;

public class ModelSecKilling implements Serializable {
	public String activityId;
	public String country;
	public String stockId;
	public String img;
	public String name;
	// 原来的价格
	public String originPrice;
	// 现在的价格
	public String priceOut;
	public int total;
	public String startTime;
	public String endTime;
	public String discount;

	public String buyerHead;

	public String buyerName;

	public String buyerId;
	public String title;

	public String getWholeImgUrl() {
		return TSConst.IMG_HOST + img;
	}

	public String getWholeBuyerHeadUrl() {
		return TSConst.IMG_HOST + buyerHead;
	}
}
