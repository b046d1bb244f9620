/*
 * Countdown listener that copies each time string into the activity's hour, minute and second
 * fields, and sets all three to "00" when the countdown finishes.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.TsCountDown;

class PayResultWithIDAct$3 implements TsCountDown.CounterDownListener {
	final PayResultWithIDAct act;

	PayResultWithIDAct$3(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onTimeText(String time) {
		// The text is split on colons, so "01:05:30" fills the fields with "01", "05" and "30". A
		// string with fewer than three parts leaves the fields unchanged.
		String[] parts = time.split(":");
		if (parts.length >= 3) {
			act.txtReduceingTimeH.setText(parts[0]);
			act.txtReduceingTimeM.setText(parts[1]);
			act.txtReduceingTimeS.setText(parts[2]);
		}
	}

	public void onFinish() {
		act.txtReduceingTimeH.setText("00");
		act.txtReduceingTimeM.setText("00");
		act.txtReduceingTimeS.setText("00");
	}
}
