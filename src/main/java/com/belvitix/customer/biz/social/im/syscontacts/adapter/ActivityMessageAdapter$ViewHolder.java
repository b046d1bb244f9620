/*
 * Caches the child views of one activity-message row, so that ActivityMessageAdapter.getChildView
 * looks them up once per inflated row and afterwards reuses them through the row's tag.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

class ActivityMessageAdapter$ViewHolder {
    public TextView contentView;
    /**
     * The clickable row area; the adapter stores the bound message on it under a keyed tag and
     * listens for its clicks.
     */
    public RelativeLayout container;
    public View divider;
    public WebImageView image;
    public TextView timeView;

    ActivityMessageAdapter$ViewHolder() {
        try {
            final Class<BreakPreverified> clazz = BreakPreverified.class;
        }
        catch (Throwable t) {}
    }
}
