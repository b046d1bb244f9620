/*
 * Caches a label row's name text and check icon; getView keeps it in the row's tag.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LableAdapter$ViewHolder {
    public TextView nameView;
    public ImageView checkView;
    final LableAdapter owner;

    LableAdapter$ViewHolder(LableAdapter adapter) {
        owner = adapter;
    }

}
