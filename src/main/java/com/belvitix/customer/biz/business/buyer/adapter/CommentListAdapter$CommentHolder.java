/*
 * Holds the views of one CommentListAdapter row. They are looked up once when the row is inflated
 * and kept in the row's tag, so recycled rows skip findViewById.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;

public class CommentListAdapter$CommentHolder {
    public WebImageView avatar;
    public TextView nameText;
    public TextView timeText;
    public TextView contentText;
    public LinearLayout clickArea;
    final CommentListAdapter adapter;

public CommentListAdapter$CommentHolder(CommentListAdapter adapter)
{
    this.adapter = adapter;
}
}
