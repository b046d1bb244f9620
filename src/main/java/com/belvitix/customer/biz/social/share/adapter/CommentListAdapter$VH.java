package com.belvitix.customer.biz.social.share.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds the row views found by CommentListAdapter.getViewHolder, plus a reference back to that
 * adapter.
 */
class CommentListAdapter$VH implements Holder
{
    final CommentListAdapter adapter;

    CommentListAdapter$VH(CommentListAdapter adapter)
    {
        this.adapter = adapter;
        // class reference kept for the hotpatch framework
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
    /**
     * avatar, editIcon, content, nickname and time are assigned by getViewHolder after construction.
     */
    WebImageView avatar;
    ImageView editIcon;
    TextView content;
    TextView nickname;
    TextView time;
}
