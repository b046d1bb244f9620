/*
 * Holds the label and check icon views, found once, for one buyer-country cell.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.Holder;

class FilterPopView$BuyerAdapter$VH implements Holder {
    TextView labelText;
    ImageView checkIcon;
}
