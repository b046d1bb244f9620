/*
 * Holds the wrapper, image and name views of the three cells in one row. It is stored as the row
 * view's tag, so the findViewById lookups run only when a row is inflated.
 */
package com.belvitix.customer.biz.buyer;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.lib.image.WebImageView;

/**
 * 
 * Description: <一个item的 所需要的允许的 控件 >
 */
class BuyerSearchAct$CountryAdapter$GirdHolder {
	
	final BuyerSearchAct$CountryAdapter adapter;
	BuyerSearchAct$CountryAdapter$GirdHolder(BuyerSearchAct$CountryAdapter adapter) {
		this.adapter = adapter;
	}
	
	WebImageView imageLeft;
	LinearLayout layoutCenter;
	LinearLayout layoutLeft;
	LinearLayout layoutRight;

	WebImageView imageCenter;
	WebImageView imageRight;

	TextView nameLeft;
	TextView nameCenter;
	TextView nameRight;

}
