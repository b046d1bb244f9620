/*
 * Keeps the comment text view found for one CommentListAdapterNew row so the row can be reused.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import android.widget.TextView;

import com.ixronex.adapter.Holder;

class CommentListAdapterNew$VH implements Holder {
    TextView contentText;
    final CommentListAdapterNew adapter;

CommentListAdapterNew$VH(CommentListAdapterNew adapter)
{
    this.adapter = adapter;
}
}
