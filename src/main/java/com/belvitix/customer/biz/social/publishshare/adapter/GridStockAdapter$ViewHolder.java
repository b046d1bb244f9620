/*
 * Holds the image, delete icon and price views of one product cell; getView stores it as the
 * cell's tag, but it inflates a new view on each call.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.image.WebImageView;

public  class GridStockAdapter$ViewHolder {
    public WebImageView image;
    public ImageView deleteView;
    public TextView priceView;
    final GridStockAdapter owner;

	public GridStockAdapter$ViewHolder(GridStockAdapter  adapter) {
		owner = adapter;
	}

}
