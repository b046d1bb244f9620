/*
 * Value holder for a finished payment's status, type and extra text.
 */
package com.brivazo.mgjpaysdk.sys;

public class PaymentResult {
	public ResultStatus resultStatus;
	public PayType payType;
	public String extra;

	/**
	 * The extra field defaults to an empty string.
	 */
	public PaymentResult(ResultStatus resultStatus, PayType payType) {
		this(resultStatus, payType, "");
	}


	public PaymentResult(ResultStatus resultStatus, PayType payType, String extra) {
		this.resultStatus = resultStatus;
		this.payType = payType;
		this.extra = extra;
	}
}
