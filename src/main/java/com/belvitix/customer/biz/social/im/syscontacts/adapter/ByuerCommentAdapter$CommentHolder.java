/*
 * Caches the avatar, name, time, content and container views of one comment row, so a recycled row
 * skips findViewById.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;

public class ByuerCommentAdapter$CommentHolder
{
  public WebImageView avatar;
  public TextView contentView;
  public LinearLayout container;
  public TextView nameView;
  public TextView timeView;
  
  public ByuerCommentAdapter$CommentHolder(ByuerCommentAdapter adapter) {}
}
