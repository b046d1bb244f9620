/*
 * Item click handler for the coupon list that returns the chosen coupon to the caller and closes
 * the picker.
 */
package com.belvitix.customer.biz.trade;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvitix.customer.api.model.CouponModel;

class CouponChooseAct$1 implements AdapterView.OnItemClickListener
{
    final CouponChooseAct activity;

    CouponChooseAct$1(CouponChooseAct couponChooseAct)
    {
        this.activity = couponChooseAct;
    }

    /**
     * List positions count the header, so the adapter index is position minus 1, e.g. tapping
     * position 3 returns adapter item 2; taps on unavailable coupons do nothing.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 0 is the "no coupon" header; unavailable coupons cannot be picked
        if ((position < 1) || (this.activity.adapter.getItem(position - 1).getAvailible()))
        {
            Intent intent = new Intent();
            // The header returns a new, empty CouponModel rather than no extra, so the caller
            // always receives a coupon object.
            if (position == 0)
                intent.putExtra("coupon", new CouponModel());
            else
                intent.putExtra("coupon", this.activity.adapter.getItem(position - 1));
            // -1 is Activity.RESULT_OK.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }
}
