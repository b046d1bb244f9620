/*
 * Holds the title view of one group header row, filled once by AdminMessageAdapter.getGroupView
 * and reused through the row's tag.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;

class AdminMessageAdapter$GroupView {
	TextView titleView;

	AdminMessageAdapter$GroupView() {
		try {
			Class<BreakPreverified> clazz = BreakPreverified.class;
			return;
		} catch (java.lang.Throwable t) {
		}
	}
}
