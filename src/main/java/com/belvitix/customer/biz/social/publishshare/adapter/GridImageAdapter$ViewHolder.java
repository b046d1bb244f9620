/*
 * Caches the image and delete views of one grid cell, so a recycled cell skips findViewById;
 * getView stores it as the view's tag.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.widget.ImageView;

import com.ixronex.image.WebImageView;

public  class GridImageAdapter$ViewHolder {
    public WebImageView image;
    public ImageView deleteView;
    final GridImageAdapter owner;

	public GridImageAdapter$ViewHolder(GridImageAdapter  adapter) {
		owner = adapter;
	}

}
