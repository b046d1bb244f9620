/*
 * Holds payment and wallet event codes as public static final String constants, most in the 80000
 * to 80031 range. As compile-time constants, their values are copied into the classes that read
 * them when those classes are compiled. Two go-home and go-order values are written as hex-style
 * text instead of decimal digits. The constructor only resolves BreakPreverified and swallows any
 * Throwable.
 */
package com.brivazo.mgjevent;

import com.brivazo.hotpatch.BreakPreverified;

public class EventID$PAY {
	public static final String EVENT_PAY = "80000";
	/**
	 * The four port success codes and the four API_CALLED codes follow the same order, four apart:
	 * BINDBANK 80001 and 80005, RECHARGE 80002 and 80006, WITHDRAW 80003 and 80007, PAYMENT 80004
	 * and 80008.
	 */
	public static final String EVENT_PAY_PORT_BINDBANK_SUCCESS = "80001";
	public static final String EVENT_PAY_PORT_RECHARGE_SUCCESS = "80002";
	public static final String EVENT_PAY_PORT_WITHDRAW_SUCCESS = "80003";
	public static final String EVENT_PAY_PORT_PAYMENT_SUCCESS = "80004";
	public static final String EVENT_PAY_BINDBANK_API_CALLED = "80005";
	public static final String EVENT_PAY_RECHARGE_API_CALLED = "80006";
	public static final String EVENT_PAY_WITHDRAW_API_CALLED = "80007";
	public static final String EVENT_PAY_PAYMENT_API_CALLED = "80008";
	public static final String EVENT_PAY_NOTIFICATION_CANCEL = "80009";
	public static final String EVENT_PAY_NOTIFICATION_OPEN = "80010";
	public static final String EVENT_PAY_CASHDESK_SMS_TIME_COST = "80011";
	/**
	 * These are Strings, so 0x1f000006 is stored as that exact text and no code here reads it as a
	 * number.
	 */
	public static final String EVENT_PAY_GO_HOME="0x1f000006";
	public static final String EVENT_PAY_GO_ORDER="0x1f000007";

	//wallet统计
	public static final String EVENT_PF_Wallet_Balance  = "80020";   //钱包余额点击率
	/**
	 * The wallet codes run from 80020 to 80031 without a gap, leaving 80012 to 80019 unheld by any
	 * field here.
	 */
	public static final String EVENT_PF_Wallet_BankCardManager  = "80021";   //钱包进入银行卡管理
	public static final String EVENT_PF_Wallet_Finance  = "80022";   //钱包进入逛街理财
	public static final String EVENT_PF_Wallet_Credit2C  = "80023";   //钱包点击信用借钱（信用宝+小蜜）
	public static final String EVENT_PF_Wallet_TelephoneFeesRecharge  = "80024";   //钱包点击话费充值
	public static final String EVENT_PF_Wallet_Guarantee  = "80025";   //钱包点击交易担保
	public static final String EVENT_PF_Wallet_Coupon  = "80026";   //钱包点击点击优惠券
	public static final String EVENT_PF_Wallet_MoDou  = "80027";   //钱包点击点击蘑豆
	public static final String EVENT_PF_Wallet_Certification  = "80028";   //钱包点击点击认证中心
	public static final String EVENT_PF_Wallet_ShortcutPayPrivilege  = "80029";   //钱包点击快捷支付及特权
	public static final String EVENT_PF_Wallet_Setting  = "80030";   //钱包点击设置
	public static final String EVENT_PF_Wallet_OpenURL  = "80031";   //钱包有效 金银岛 贷款佣金 等超链接点击

	public EventID$PAY() {
		// Reference the hotpatch marker class
		try {
			Class<BreakPreverified> breakPreverifiedClass = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
}
