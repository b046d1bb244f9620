/*
 * Holds the widgets of one inflated cart item row so getChildView looks them up once and reuses
 * them when the list recycles that view.
 */
package com.belvitix.customer.biz.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvitix.customer.view.MGNumPicker;
import com.belvitix.lib.image.WebImageView;

class ChildViewHolder {
    CheckBox checkBox;
    WebImageView productImage;
    TextView titleText;
    TextView priceText;
    TextView skuValueText;
    View closedMask;
    MGNumPicker numPicker;
    TextView closeReasonText;
    ImageButton deleteButton;
}
