package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.ActivityInfo;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 属于商家的一个活动，如满减活动SKU列表
 */
public class CartListActivityItem implements Serializable{

	/**
	 * 活动详情 如满100减50
	 */
	public ActivityInfo activity_info;
	/**
	 * SKU列表
	 */
	public ArrayList<MyOrderModel> sku_info;

}
