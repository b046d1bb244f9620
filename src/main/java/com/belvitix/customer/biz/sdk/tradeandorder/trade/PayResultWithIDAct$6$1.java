/*
 * Negative button of the coupon dialog. It only dismisses the dialog, with no event and no
 * navigation.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;

class PayResultWithIDAct$6$1 implements DialogInterface.OnClickListener {
	final PayResultWithIDAct$6 owner;

	PayResultWithIDAct$6$1(PayResultWithIDAct$6 outer) {
		owner = outer;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
