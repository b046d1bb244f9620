/*
 * Caches the avatar, name, time, content and container views of one comment row, kept as the row's
 * tag for reuse.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;

public class StarBallCommentAdapter$CommentHolder
{
  public WebImageView avatar;
  public TextView contentView;
  public LinearLayout container;
  public TextView nameView;
  public TextView timeView;
  
  public StarBallCommentAdapter$CommentHolder(StarBallCommentAdapter adapter) {}
}
