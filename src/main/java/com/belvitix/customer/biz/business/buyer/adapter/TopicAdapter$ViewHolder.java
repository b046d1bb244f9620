/*
 * Caches the views of one two-column TopicAdapter row, split into a left half and a right half
 * with the same parts, so a recycled row binds without fresh lookups.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;

public class TopicAdapter$ViewHolder {
	View leftItem;
	RelativeLayout leftProfile;
	WebImageView leftAvatar;
	TextView leftName;
	WebImageView leftImage;

	View rightItem;
	RelativeLayout rightProfile;
	WebImageView rightAvatar;
	TextView rightName;
	WebImageView rightImage;

	final TopicAdapter adapter;

public TopicAdapter$ViewHolder(TopicAdapter adapter)
{
	this.adapter = adapter;
}
}
