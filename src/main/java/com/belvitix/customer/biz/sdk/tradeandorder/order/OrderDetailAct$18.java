/*
 * Passes its captured order item to the activity's delayReceive when clicked. There is no
 * double-click guard, so every tap reaches that method with the item fixed at construction.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

class OrderDetailAct$18
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$18(OrderDetailAct act, ShowOrderItem item)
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
    this.activity.delayReceive(this.item);
  }
}
