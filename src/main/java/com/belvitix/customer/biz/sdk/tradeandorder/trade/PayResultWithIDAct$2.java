/*
 * Click handler for the second result button. It reports the same event 10000080 as the first
 * button, but with index "1", so the two clicks differ only by that value. It then opens the order
 * list and finishes the activity.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

class PayResultWithIDAct$2 implements View.OnClickListener {
	final PayResultWithIDAct act;

	PayResultWithIDAct$2(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onClick(View v) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("index", "1");
		MGVegetaGlass.instance().event("10000080", params);
		TS2Act.toShowOrderList(act, 2);
		act.finish();
	}
}
