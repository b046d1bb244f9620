/*
 * Caches the icon and name views of one category cell.
 */
package com.belvitix.customer.biz.live.adapter;

import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.belvitix.lib.image.WebImageView;

class AdapterLeve2ViewHolder implements Holder {
    WebImageView iv_icon;
    TextView tv_name;
}
