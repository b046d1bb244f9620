package com.brivazo.mgjpaysdk.data;

/**
 * 业务名称
 */
public enum TradeBizType {
	/**
	 * The constant names are the values name() and valueOf() use, so renaming one changes those
	 * strings.
	 */
	Bill, // 账单Bill
	Order, // 订单Order
	Fund, // 转账Fund
	Other,
	FROM_H5_MAIBEI_REFUND,// 从H5过来的买呗退款
	LIVE_RED_PACKET;//直播红包支付
}
