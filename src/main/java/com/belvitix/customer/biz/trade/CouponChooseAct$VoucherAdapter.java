/*
 * List adapter for the coupon picker rows. Each row shows the coupon's colour, name, id,
 * description, minimum spend, value and expiry, plus a check mark when its id equals the current
 * coupon id and a mask when the coupon is unavailable. getViewHolder looks up the row's views, and
 * setViewData fills them for a position from datas.
 */
package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.CouponModel;
import com.belvitix.customer.util.Utils;

public class CouponChooseAct$VoucherAdapter extends AbsBaseAdapterHolder<CouponModel>
  implements View.OnClickListener
{
  /**
   * Id of the coupon currently applied; it is kept non-null so setViewData always has a value to
   * compare against.
   */
  String couponId = "";

  public void setCouponId(String couponId){
    this.couponId = couponId;
    // Null and empty input both end as "".
    if (TextUtils.isEmpty(couponId))
      this.couponId = "";
  }

  public CouponChooseAct$VoucherAdapter(Context context){
    super(context);
  }

  protected int getCellRid(){
    return R.layout.cells_coupon_choose_content;
  }

  public void onClick(View view){
  }

  /**
   * Binds each holder field to its view in the inflated cell by resource id.
   */
  protected Holder getViewHolder(View convertView){
    CouponChooseAct$VoucherAdapter$ViewHolder holder = new CouponChooseAct$VoucherAdapter$ViewHolder();
    holder.layout = ((RelativeLayout)convertView.findViewById(2131493641));
    holder.unavailableMask = convertView.findViewById(2131493077);
    holder.name = ((TextView)convertView.findViewById(2131493646));
    holder.couponIdText = ((TextView)convertView.findViewById(2131493647));
    holder.desc = ((TextView)convertView.findViewById(2131493648));
    holder.lowPrice = ((TextView)convertView.findViewById(2131493642));
    holder.checkMark = ((ImageView)convertView.findViewById(2131493526));
    holder.value = ((TextView)convertView.findViewById(2131493643));
    holder.expireTime = ((TextView)convertView.findViewById(2131493650));
    return holder;
  }

  protected void setViewData(int position, Holder holder, View view){
    CouponModel spinner = this.datas.get(position);
    CouponChooseAct$VoucherAdapter$ViewHolder viewHolder = (CouponChooseAct$VoucherAdapter$ViewHolder)holder;
    viewHolder.layout.setBackgroundColor(spinner.getColor());
    viewHolder.name.setText(spinner.getName());
    viewHolder.couponIdText.setText(spinner.getCoupon_id());
    viewHolder.desc.setText(spinner.getDesc());
    // The minimum-spend label is shown only for a positive low price: "100" shows as 满100减, while
    // "0" hides it (8 is View.GONE, 0 is View.VISIBLE).
    if (Double.valueOf(spinner.getLow_price()) <= 0.0D)
      viewHolder.lowPrice.setVisibility(8);
    else{
      viewHolder.lowPrice.setVisibility(0);
      viewHolder.lowPrice.setText("满" + spinner.getLow_price() + "减");
    }
    viewHolder.value.setText("¥" + spinner.getValue());
    // Only the row whose coupon id equals the current id gets the selected check mark; every other
    // row is set unselected explicitly.
    if (spinner.getCoupon_id().equals(this.couponId))
      viewHolder.checkMark.setSelected(true);
    else{
      viewHolder.checkMark.setSelected(false);
    }
    viewHolder.expireTime.setText(Utils.formatDateTimeFromString(spinner.getExpire_time()));
    // The mask is hidden for available coupons and shown otherwise, matching the click handler
    // that ignores unavailable items.
    viewHolder.unavailableMask.setVisibility(spinner.getAvailible().booleanValue() ? 8 : 0);
  }
}
