/*
 * View holder for one coupon row; the adapter fills its fields in getViewHolder and reads them in
 * setViewData.
 */
package com.belvitix.customer.biz.trade;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.adapter.Holder;

class CouponChooseAct$VoucherAdapter$ViewHolder
  implements Holder
{
  TextView couponIdText;
  TextView desc;
  TextView expireTime;
  ImageView checkMark;
  RelativeLayout layout;
  TextView name;
  TextView lowPrice;
  View unavailableMask;
  TextView value;
}
