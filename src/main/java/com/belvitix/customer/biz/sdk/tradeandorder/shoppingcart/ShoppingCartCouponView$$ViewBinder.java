/*
 * Binds the coupon bar's child views onto a ShoppingCartCouponView. bind looks up each view by id
 * in source as a required view, casts it to TextView or ImageView, and stores it in the matching
 * field. unbind clears those same five fields so the target no longer holds its views.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShoppingCartCouponView$$ViewBinder<T extends ShoppingCartCouponView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {     
    Object obj;
    obj = finder.findRequiredView(source, 0x7f0e0098, "field 'tvTitle'");
    target.tvTitle = finder.castView((TextView)obj, 0x7f0e0098, "field 'tvTitle'");
    obj = finder.findRequiredView(source, 0x7f0e0156, "field 'tvDesc'");
    target.tvDesc = finder.castView((TextView)obj, 0x7f0e0156, "field 'tvDesc'");
    obj = finder.findRequiredView(source, 0x7f0e0aff, "field 'btnGet'");
    target.btnGet = finder.castView((TextView)obj, 0x7f0e0aff, "field 'btnGet'");
    obj = finder.findRequiredView(source, 0x7f0e073e, "field 'tvCoupon'");
    target.tvCoupon = finder.castView((TextView)obj, 0x7f0e073e, "field 'tvCoupon'");
    // The view labelled 'cb' is stored in the target's checkBox field, not in a field named cb.
    obj = finder.findRequiredView(source, 0x7f0e0419, "field 'cb'");
    target.checkBox = finder.castView((ImageView)obj, 0x7f0e0419, "field 'cb'");
  }

  @Override
  public void unbind(T target) {     
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnGet = null;
    target.tvCoupon = null;
    target.checkBox = null;
  }
}
