/*
 * Holds order and payment-result event codes as public static final String constants, mixing the
 * 06xxx range, whose leading zero survives because the values are strings, with the 91xxx range.
 * The constructor only resolves BreakPreverified and swallows any Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$Order {

	//订单
	public static final String EVENT_ORDER_AFTERSELL = "06001";
	public static final String EVENT_ORDERBUY_AFTERSELL = "06006";
	public static final String EVENT_BUYER_SHOW_TOEDIT_PIC = "06102";
	public static final String EVENT_BUYER_SHOW_TOPICK_PIC = "06101";
	/**
	 * Billing 91015 and billing success 91016 are adjacent, as are banner show 91053 and banner
	 * click 91054 below.
	 */
	public static final String EVENT_ORDER_BILLING = "91015";
	public static final String EVENT_ORDER_BILLING_SUCCESS = "91016";
	public static final String EVENT_ORDER_DETAIL_TIME = "91037";// 订单详情页加载速度

	public static final String EVENT_ORDER_BUYER_LOAD_TIME = "91036";// 买家iep订单列表加载速度

	// 订单列表异常下面几种状态点击统计
	public static final String EVENT_ORDERBUY_ALL = "06002";
	/**
	 * 06002 to 06005 run without a gap, between the after-sell codes 06001 and 06006.
	 */
	public static final String EVENT_ORDERBUY_UNPAY = "06003";
	public static final String EVENT_ORDERBUY_UNRECEIVED = "06004";
	public static final String EVENT_ORDERBUY_UNEVALUATE = "06005";
	public static final String EVENT_REPAY_MAIBEI = "91050";//从订单进入麦呗

	public static final String EVENT_PAY_SUCCESS_BANNER_SHOW     = "91053";     //支付成功页面banner曝光
	public static final String EVENT_PAY_SUCCESS_BANNER_CLICKED  = "91054";  //支付成功页面banner点击

	public EventID$Order() {
		// Reference the hotpatch marker class
		try {
			Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
}
