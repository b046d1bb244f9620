/*
 * Quick-pay card info response holding the card type, bank, mobile, card number, quick-pay id and
 * protocol URL. Each string getter turns null into an empty string and stores it.
 */
package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

public class UpInfoData extends MGBaseData {
	private Result result;

	public UpInfoData() {

	}

	public Result getResult() {
		if (result == null) {
			result = new Result();
		}
		return result;
	}

	public static class Result {// 快速支付信息
		/**
		 * Left at its default 0, it matches neither 1 nor 2, so getFullBankName in UpDataKeeper
		 * appends no card-type label.
		 */
		public int cardType;// 1表示借记卡 2表示信用卡
		private String bankName;// 银行名字
		private String bankId;// 银行ID
		private String mobile;// 电话号码
		private String cardNo;// 银行卡号
		private String outPayId;// 快速支付标
		private String protocolUrl;// 协议地址

		public String getBankId() {
			if (bankId == null) {
				bankId = "";
			}
			return bankId;
		}

		public String getBankName() {
			if (bankName == null) {
				bankName = "";
			}
			return bankName;
		}

		public String getCardNo() {
			if (cardNo == null) {
				cardNo = "";
			}
			return cardNo;
		}

		public String getMobile() {
			if (mobile == null) {
				mobile = "";
			}
			return mobile;
		}

		public String getOutPayId() {
			if (outPayId == null) {
				outPayId = "";
			}
			return outPayId;
		}

		public String getProtocolUrl() {
			if (protocolUrl == null) {
				protocolUrl = "";
			}
			return protocolUrl;
		}
	}
}
