/*
 * A Payment that hands the pay step to the union pay flow. It passes the cashier activity and the
 * param's payId and modou to the flow, and forwards the final result to notifyPaymentResult.
 */
package com.brivazo.mgjpaysdk.pay.union;

import android.content.Context;

import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.pay.Payment.PayBaseParam;
import com.brivazo.mgjpaysdk.sys.OnPayListener;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.util.PFStatUtils;

public class NewUnionPay extends Payment {

	public NewUnionPay(CashierDeskLikeAct act, PayBaseParam param) {
		super(act, param);
	}

	@Override
	public void pay() {
		MGUnionPayIndex.show(mAct, mParam.payId, mParam.modou, new OnPayListener() {
			@Override
			public void onPayFinished(Context context, PaymentResult result) {
				notifyPaymentResult(context, result);
			}
		});
		// This runs as soon as show returns, before the index response arrives, so it records that
		// the attempt started, not how it ended.
		PFStatUtils.logPayment(PayType.UP_PAY);
	}
}
