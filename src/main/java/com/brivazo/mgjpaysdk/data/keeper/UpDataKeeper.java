/*
 * Singleton holding the state of one card payment flow: the cashier index data, the selected card,
 * user-entered card and identity fields, SMS and password values, the remember-card choice, and a
 * payment result listener. ins() creates it lazily. setBankCardInfo loads a bound card from
 * UpInfoData, setBankInfo stores what the user typed, and clean() clears the per-payment data.
 * Results reach the listener through invokeOnPayListener, which shows a toast when no listener is
 * set.
 */
package com.brivazo.mgjpaysdk.data.keeper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.data.UpIndexData;
import com.brivazo.mgjpaysdk.data.UpInfoData;
import com.brivazo.mgjpaysdk.sys.OnPayListener;
import com.brivazo.mgjpaysdk.sys.PaymentResult;

/**
 * 承载支付数据
 * 
 * 
 */
public class UpDataKeeper {

	public UpIndexData upIndexData;// 收银台数据
	public String bindId;
	/**
	 * Stored as the string Y or N rather than a boolean and defaults to Y; isRememberCardNum
	 * returns that string.
	 */
	private String memorize;// 是否已记住卡号 N Y
	public String certNo;// 身份证
	public String mobile;// 手机号
	public String bankId;// 银行ID
	private String bankName;// 银行名字
	public int cardType;// 借记卡 or 信用卡
	public String cardNo;// 卡号
	public String cardHolderName;// 持卡人姓名
	public String secNo;// cvv
	public String protocolUrl;// 协议地址
	public String effectYear;// 카드 유효년도
	public String effectMonth;// 카드 유효월도

	public String verifyCode;// 短信验证码
	public String passwordToken;
	public boolean isFreeSmsCode; // 是否免短信支付
	public String tradeMark;
	public int verfyCodeTryCount;// 验证码验证次数

	public int modou;// 토탈 리워드금액
	public String finalPrice;// 주문 금액
	public String payId;// 주문번호
	public String outPayId;// 快速支付标
	public String password;
	/**
	 * volatile makes the double-checked lock in ins() publish a fully built instance.
	 */
	private static volatile UpDataKeeper instance;

	public static UpDataKeeper ins() {
		if (instance == null) {
			synchronized (UpDataKeeper.class) {
				if (instance == null) {
					instance = new UpDataKeeper();
				}

			}
		}
		return instance;

	}

	private UpDataKeeper() {
		memorize = "Y";// 默认记住卡号
		isFreeSmsCode = false;
	}

	/*
	 * 取得银行卡全称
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
	public void setBankCardInfo(UpInfoData data) {
		this.bankId = data.getResult().getBankId();
		this.bankName = data.getResult().getBankName();
		// cardType is copied as is, so a missing value arrives as 0 and isCreditCard then reports
		// false.
		this.cardType = data.getResult().cardType;

		// An empty card number or mobile from the bound card leaves the user's earlier values in
		// place.
		if (!TextUtils.isEmpty(data.getResult().getCardNo())) {
			this.cardNo = data.getResult().getCardNo();
		}
		if (!TextUtils.isEmpty(data.getResult().getMobile())) {
			this.mobile = data.getResult().getMobile();
		}
		this.outPayId = data.getResult().getOutPayId();
	}

	public String isRememberCardNum() {
		return memorize;
	}

	public void setRememberCardNum(boolean need) {
		memorize = need ? "Y" : "N";
	}

	/**
	 * Resets cardType to debit and drops upIndexData; memorize, passwordToken, isFreeSmsCode,
	 * protocolUrl, modou, finalPrice and the listener keep their values.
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
		upIndexData = null;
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

	private OnPayListener mOnPayListener;

	public void invokeOnPayListener(Context context, PaymentResult result) {
		if (mOnPayListener != null) {
			mOnPayListener.onPayFinished(context, result);
		} else {
			PinkToast.makeText(context,
					R.string.paysdk_pay_result_unknown_when_recreated,
					Toast.LENGTH_SHORT).show();
		}
	}

	public void setOnPayListener(OnPayListener onPayListener) {
		mOnPayListener = onPayListener;
	}

}
