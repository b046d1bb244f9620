/*
 * Caches one fan row's avatar, name, follow button and container views so the adapter looks them
 * up only once per row.
 */
package com.belvitix.customer.biz.social.mine.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.view.FollowView;

class FansViewHolder implements Holder {
    WebImageView avatar;
    TextView nameText;
    FollowView followView;
    RelativeLayout container;

}
