/*
 * Caches the views of one liked-share row, found once at inflation and reused through the row
 * view's tag.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;

class ShareFollowAdapter$LikeHolder
{
  public WebImageView avatar;
  public RelativeLayout container;
  public TextView contentView;
  public TextView nameView;
  public WebImageView shareImage;
  public TextView timeView;
}
