/*
 * Click handler for the ID edit button: it reports event 10000153 with an empty parameter map,
 * then opens the ID card upload screen with the activity's idCardItem.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.view.View;

import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;

class PayResultWithIDAct$4 implements View.OnClickListener {
	final PayResultWithIDAct act;

	PayResultWithIDAct$4(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onClick(View v) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		MGVegetaGlass.instance().event("10000153", params);
		// idCardItem is read when the click happens, so a card loaded later by the certify request
		// is the one passed on.
		TS2ActTrade.jumpUploadIdCard(act, act.idCardItem);
	}
}
