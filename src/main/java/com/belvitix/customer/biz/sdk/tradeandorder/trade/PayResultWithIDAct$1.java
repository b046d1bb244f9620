/*
 * Click handler for the first result button: it reports event 10000080 with index "0", then opens
 * the main screen through TS2Act.toMain with argument 2. It finishes the result activity so that
 * back does not return to it.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

class PayResultWithIDAct$1 implements View.OnClickListener {
	final PayResultWithIDAct act;

	PayResultWithIDAct$1(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onClick(View v) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("index", "0");
		MGVegetaGlass.instance().event("10000080", params);
		TS2Act.toMain(act, 2);
		act.finish();
	}
}
