/*
 * Caches the views of one order row: the text fields, the product image, the empty-state tip view,
 * and the content container that is hidden while the tip is shown.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.ixronex.view.TipViewPageNew;

public  class ShareAddOrderAdapter$ViewHolder {
    TextView titleView;
    TextView buyerView;
    TextView priceView;
    TextView descView;
    TextView countView;
    TextView timeView;
    TextView payView;
    WebImageView image;
    TipViewPageNew tipView;
    LinearLayout contentView;
    final ShareAddOrderAdapter owner;

	public ShareAddOrderAdapter$ViewHolder(ShareAddOrderAdapter  adapter) {
		owner = adapter;
	}

}
