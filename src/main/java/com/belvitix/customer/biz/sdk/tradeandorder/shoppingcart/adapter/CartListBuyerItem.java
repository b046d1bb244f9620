/*
 * Holds one seller's cart entry as seller info plus a list of activity groups. Each sum method
 * walks the groups and adds one field of each group's activity_info. Groups with a null
 * activity_info are skipped, and a null or empty list gives 0.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.taltedex.amutil.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 表示一个商家
 */
public class CartListBuyerItem implements Serializable {

	/**
	 * 商家信息
	 */
	public BuyerInfoModel buyer_info;

	/**
	 * 这个是包含每个活动信息的sku
	 */
	public ArrayList<CartListActivityItem> activity_sku_list;

	public BuyerInfoModel getBuyer_info() {
		return buyer_info;
	}


	/**
	 * 计算一个店铺的总价格，具体为支付总价
	 */
	public Double getSumPrice() {
		double sum = 0;
//		遍历多个活动列表
		if (!ArrayUtils.isListEmpty(activity_sku_list)) {
			for (CartListActivityItem item : activity_sku_list) {
				if (item.activity_info != null) {
					sum += item.activity_info.payTotalPrice;
				}
			}
		}
		return sum;
	}

	/**
	 * Adds selectSkuNum over the groups, the selected count, as opposed to getSumNum, which adds
	 * totalSkuNum.
	 */
	public int getSumSeleceNum() {
		int sum = 0;
		if (!ArrayUtils.isListEmpty(activity_sku_list)) {
			for (CartListActivityItem item : activity_sku_list) {
				if (item.activity_info != null) {
					sum += item.activity_info.selectSkuNum;
				}
			}
		}
		return sum;
	}

	/**
	 * 获取一个店铺的总数量
	 */
	public int getSumNum() {
		int sum = 0;
		if (!ArrayUtils.isListEmpty(activity_sku_list)) {
			for (CartListActivityItem item : activity_sku_list) {
				if (item.activity_info != null) {
					sum += item.activity_info.totalSkuNum;
				}
			}
		}
		return sum;
	}

}
