package com.belvitix.customer.api.model;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

/**
 * Prices, discount and times stay strings as received; total is the only numeric field.
 */
public class ModelSeckilling implements Serializable{
	public String   activityId; //活动ID
	public String   stockId; //商品ID
	public String   startTime; //活动开始时间
	public String   endTime;//活动结束时间
	public String   buyerId; //	买手ID
	public String   buyerName; //买手姓名
	public String   buyerHead; //买手头像
	public String   country; //	国籍
	public String   name; //	商品名称
	public String   img; //	商品主图
	public String   priceOut; //	出售价
	public String   originPrice; //	参考价格
	public String   discount;//	活动折扣
	public int total;



	/**
	 * Named getWholeImgUrl, unlike getWholeImg elsewhere; uses the fixed TSConst host.
	 */
	public String getWholeImgUrl() {
		return TSConst.IMAGE_HOST+ img;
	}

}
