/*
 * Passes its captured order item to the activity's cancelApply when clicked. It has no fast
 * double-click guard, so every tap reaches that method.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

class OrderDetailAct$11
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$11(OrderDetailAct act, ShowOrderItem item)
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
    this.activity.cancelApply(this.item);
  }
}
