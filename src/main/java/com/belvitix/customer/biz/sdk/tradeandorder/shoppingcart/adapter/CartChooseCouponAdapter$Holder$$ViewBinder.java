/*
 * Binds one coupon row's checkbox image, amount and title onto a CartChooseCouponAdapter.Holder.
 * Each is found as a required view by id in source and cast to its type. unbind nulls the three
 * fields again.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CartChooseCouponAdapter$Holder$$ViewBinder<T extends CartChooseCouponAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {     
    Object obj;
    obj = finder.findRequiredView(source, 0x7f0e0419, "field 'imgSkuItemCb'");
    target.imgSkuItemCb = finder.castView((ImageView)obj, 0x7f0e0419, "field 'imgSkuItemCb'");
    obj = finder.findRequiredView(source, 0x7f0e073e, "field 'tvCoupon'");
    target.tvCoupon = finder.castView((TextView)obj, 0x7f0e073e, "field 'tvCoupon'");
    obj = finder.findRequiredView(source, 0x7f0e0098, "field 'tvTitle'");
    target.tvTitle = finder.castView((TextView)obj, 0x7f0e0098, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {     
    target.imgSkuItemCb = null;
    target.tvCoupon = null;
    target.tvTitle = null;
  }
}
