/*
 * Holds the label and check icon of one price-preset cell, set by getViewHolder.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.Holder;

class FilterPopView$PriceRangeAdapter$VH implements Holder {
    TextView labelText;
    ImageView checkIcon;
}
