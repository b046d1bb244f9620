/*
 * Keeps the widgets of one buyer header row so getGroupView looks them up only when inflating.
 */
package com.belvitix.customer.biz.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.lib.image.WebImageView;

class GroupViewHolder {
    ImageView selectIcon;
    WebImageView headImage;
    TextView nameText;
    LevelRatingBar levelRatingBar;
    TextView contactText;
}
