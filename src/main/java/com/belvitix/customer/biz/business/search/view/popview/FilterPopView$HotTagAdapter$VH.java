/*
 * Keeps one hot-tag row's label and check icon, looked up once in getViewHolder.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.Holder;

class FilterPopView$HotTagAdapter$VH implements Holder {
    TextView labelText;
    ImageView checkIcon;
}
