/*
 * Holder for the views of one voucher row, filled by the adapter's getView. It holds the coupon
 * text fields, the empty-state tip view, the content frame that the tip replaces, and the divider.
 */
package com.belvitix.customer.biz.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.belvitix.customer.view.TipViewPageNew;

class VoucherListFragment$VoucherAdapter$ViewHolder implements Holder {
    RelativeLayout rootLayout;
    TextView tvName;
    TextView tvCouponId;
    TextView tvDesc;
    TextView tvLowPrice;
    TextView tvStatus;
    TextView tvValue;
    TextView tvExpireTime;

    TipViewPageNew tipView;
    FrameLayout contentFrame;
    View divider;

}
