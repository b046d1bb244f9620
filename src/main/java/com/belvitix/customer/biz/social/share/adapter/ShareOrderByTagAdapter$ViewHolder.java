/*
 * Holds the views of one ShareOrderByTagAdapter row, split into a left half for item 2r and a
 * right half for item 2r+1. ShareOrderByTagAdapter.getView fills the fields once when it inflates
 * the row and keeps the holder as the row's tag.
 */
package com.belvitix.customer.biz.social.share.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

public class ShareOrderByTagAdapter$ViewHolder
{
    final ShareOrderByTagAdapter adapter;

    public ShareOrderByTagAdapter$ViewHolder(ShareOrderByTagAdapter adapter)
    {
        this.adapter = adapter;
        // class reference kept for the hotpatch framework
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
    WebImageView leftImage;
    WebImageView rightImage;
    TextView leftCount;
    TextView rightCount;
    TextView leftLikes;
    TextView rightLikes;
    TextView leftTitle;
    TextView rightTitle;
    View leftContainer;
    View rightContainer;
}
