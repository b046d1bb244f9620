/*
 * Connects ShipItemView's three fields to the views with matching ids inside the given source,
 * through ButterKnife's Finder. bind looks up each id as required, passing a message that names
 * the field, and casts the view to the field's type. unbind sets the same three fields back to
 * null.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.view;

import com.belvitix.customer.R;
import android.view.View;

import butterknife.ButterKnife;

public class ShipItemView$$ViewBinder<T extends com.belvitix.customer.biz.sdk.tradeandorder.trade.view.ShipItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_shipping_type_icon_img, "field 'imgIconShip'");
    target.imgIconShip = finder.castView(view, R.id.order_shipping_type_icon_img, "field 'imgIconShip'");
    view = finder.findRequiredView(source, R.id.ship_type_name_txt, "field 'tvShipType'");
    target.tvShipType = finder.castView(view, R.id.ship_type_name_txt, "field 'tvShipType'");
    view = finder.findRequiredView(source, R.id.ship_price_txt, "field 'tvShipPrice'");
    target.tvShipPrice = finder.castView(view, R.id.ship_price_txt, "field 'tvShipPrice'");
  }

  /**
   * Clearing the fields drops the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.imgIconShip = null;
    target.tvShipType = null;
    target.tvShipPrice = null;
  }
}
