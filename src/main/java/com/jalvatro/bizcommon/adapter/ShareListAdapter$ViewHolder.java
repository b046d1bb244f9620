/*
 * Holds the views of one ShareListAdapter row and is kept as the row view's tag, so recycled rows
 * skip the lookups. Fields ending in 0 belong to the card at an even data index, and fields ending
 * in 1 belong to the index after it.
 */
package com.jalvatro.bizcommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

public class ShareListAdapter$ViewHolder
{
  WebImageView ivHead0;
  WebImageView ivHead1;
  ImageView ivLike0;
  ImageView ivLike1;
  WebImageView ivPic0;
  WebImageView ivPic1;
  TextView tvDesc0;
  TextView tvDesc1;
  TextView tvUserName0;
  TextView tvUserName1;
  View view0;
  View view1;
  final ShareListAdapter adapter;

  public ShareListAdapter$ViewHolder(ShareListAdapter adapter)
  {
    this.adapter = adapter;
    // reference for the hot-patch framework
    try
    {
      Class<BreakPreverified> clazz = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }
}
