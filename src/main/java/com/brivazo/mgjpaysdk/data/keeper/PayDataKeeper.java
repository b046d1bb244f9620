/*
 * Process-wide singleton that holds the state of one payment flow: order price and pay id, the
 * chosen card's bank data, user-entered card and identity fields, and password and SMS
 * verification values. ins() creates it lazily. setBankCardInfo copies a bound card's data,
 * setBankInfo stores what the user typed, and clean() resets the flow between payments. Fields are
 * public, so every caller shares and changes the same instance.
 */
package com.brivazo.mgjpaysdk.data.keeper;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.data.BankCardInfoData;

/**
 * 承载支付数据
 * 
 */
public class PayDataKeeper {

	public int modou;
	public String finalPrice;// 展示的价格
	public String payId;// 生成支付单 返回的id
	public String bindId;
	public String bankId;// 银行ID
	private String bankName;// 发卡行银行名
	public int cardType;// 1借记 2信用
	public String outPayId;// 协议id
	public String cardNo;
	public String cardHolderName;
	public String certNo;
	public String mobile;
	public String secNo;// cvv
	public String effectYear;// 信用卡有效期（年）
	public String effectMonth;// 信用卡有效期（月）
	public String password;
	public String passwordToken;
	/**
	 * volatile lets the double-checked lock in ins() publish a fully built instance to other
	 * threads.
	 */
	private static volatile PayDataKeeper instance;
	public String verifyCode;// 短消息身份识别码
	public String tradeMark;// 交易标示
	public int verfyCodeTryCount;// 经过几次重新获取短信验证码
	public boolean isRequesting;// 正在请求接口的记录 防止操作触发多次请求
	
	public String lastCartNo;// 上一张银行卡的卡号
	public String lastCertNo;// 上一张银行卡的身份证号码
	public String lastName;// 上一张银行卡的用户姓名
	public String lastmobile;// 上一张银行卡的手机
	
	public boolean isFreeSmsCode; // 是否免短信支付

	public static PayDataKeeper ins() {
		if (instance == null) {
			synchronized (PayDataKeeper.class) {
				if (instance == null) {
					instance = new PayDataKeeper();
				}
			}
		}
		return instance;
	}

	private PayDataKeeper() {
		isFreeSmsCode = false;
	}

	/**
	 * Appends a localized card-type label to bankName. With cardType 2 and bankName "X", the
	 * result is "X" followed by paysdk_name_card_2. A null context, or a type other than 1 or 2,
	 * yields bankName alone.
	 */
	public String getFullBankName(Context context) {
		String cardTypeName = "";
		if (context != null) {
			if (cardType == 2) {
				cardTypeName = context.getResources().getString(
						R.string.paysdk_name_card_2);
			} else if (cardType == 1) {
				cardTypeName = context.getResources().getString(
						R.string.paysdk_name_card_1);
			}
		}
		String fullBankName = bankName + cardTypeName;
		return fullBankName;
	}

	/*
	 * 用户填写银行卡信息
	 */
	public void setBankInfo(String name, String certNo, String mobile,
			String secNo, String effectMonth, String effectYear) {
		this.cardHolderName = name;
		this.certNo = certNo;
		this.mobile = mobile;
		this.secNo = secNo;
		this.effectMonth = effectMonth;
		this.effectYear = effectYear;
	}

	/*
	 * 绑卡状态,走快捷
	 */
	public void setBankCardInfo(BankCardInfoData data) {
		this.bankId = data.getResult().getBankId();
		this.bankName = data.getResult().getBankName();
		this.cardType = data.getResult().getCardType();

		// cardNo and mobile are kept when the bound card returns them empty, so values the user
		// already entered survive.
		if (!TextUtils.isEmpty(data.getResult().getCardNo())) {
			this.cardNo = data.getResult().getCardNo();
		}
		if (!TextUtils.isEmpty(data.getResult().getMobile())) {
			this.mobile = data.getResult().getMobile();
		}
		this.outPayId = data.getResult().getOutPayId();
	}

	/**
	 * Resets cardType to 1 and nulls the per-payment data; modou, finalPrice, passwordToken and
	 * isFreeSmsCode keep their values.
	 */
	public void clean() {
		payId = null;
		bindId = null;
		bankId = null;
		bankName = null;
		cardType = 1;// 默认借记卡
		outPayId = null;

		cardNo = null;
		cardHolderName = null;
		certNo = null;
		mobile = null;
		secNo = null;
		effectYear = null;
		effectMonth = null;

		password = null;
		verifyCode = null;
		tradeMark = null;
		verfyCodeTryCount = 0;
		isRequesting = false;
		lastCartNo = null;
		lastCertNo = null;
		lastName = null;
		lastmobile = null;
	}

	/**
	 * 是否为信用卡
	 */
	public boolean isCreditCard() {
		return cardType == 2;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
}
