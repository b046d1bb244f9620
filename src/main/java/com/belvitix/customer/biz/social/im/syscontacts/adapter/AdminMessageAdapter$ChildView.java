/*
 * Holds the child views of one admin message row. Which fields get filled depends on the row type
 * that AdminMessageAdapter.getChildView inflated, and fields that layout does not look up stay
 * null.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

class AdminMessageAdapter$ChildView {
	View clickTarget;
	TextView titleView;
	TextView contentView;
	TextView timeView;
	/**
	 * Only looked up for the default row layout.
	 */
	TextView arrowView;
	WebImageView image;

	AdminMessageAdapter$ChildView() {
		try {
			Class<BreakPreverified> clazz = BreakPreverified.class;
			return;
		} catch (java.lang.Throwable t) {
		}
	}
}
