/*
 * Asks for a refund without any tracking. After skipping rapid repeat clicks and items with an
 * empty skuOrderList, it calls askRefund with a callback that opens the refund page for the first
 * SKU order.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.taltedex.amutil.ArrayUtils;

class OrderDetailAct$14
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$14(OrderDetailAct act, ShowOrderItem item)
  {
    this.activity = act;
    this.item = item;
    try
    {
      // Refers to BreakPreverified so this class is not pre-verified.
      Class<BreakPreverified> patchClass = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onClick(View view)
  {
    if ((Utils.isFastDoubleClick()) || (ArrayUtils.isListEmpty(this.item.skuOrderList))) {
      return;
    }
    // No analytics events are logged before this call, unlike OrderDetailAct$12 and $13.
    this.activity.askRefund(this.item, new OrderDetailAct$14$1(this));
  }
}
