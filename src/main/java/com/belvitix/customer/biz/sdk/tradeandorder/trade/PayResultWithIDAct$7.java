/*
 * Click handler for the banner image: it reports event 20000075 and opens the jump URI of the
 * banner item bound when the listener was made.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.jump.TS2Act;

class PayResultWithIDAct$7 implements View.OnClickListener {
	final PayResultWithIDAct act;
	final BannerItem item;

	PayResultWithIDAct$7(PayResultWithIDAct activity,
			BannerItem bannerItem) {
		act = activity;
		item = bannerItem;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onClick(View v) {
		MGVegetaGlass.instance().event("20000075");
		TS2Act.toUri(act, item.getJumpUri());
	}
}
