/*
 * Forwards both the order item and its ButtonItem to the activity's shareOrder when clicked. No
 * double-click guard and no tracking are applied here.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$ButtonItem;

class OrderDetailAct$25
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  final ShowOrderItem$ButtonItem buttonItem;
  
  OrderDetailAct$25(OrderDetailAct act, ShowOrderItem item, ShowOrderItem$ButtonItem buttonItem)
  {
    this.activity = act;
    this.item = item;
    this.buttonItem = buttonItem;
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
    this.activity.shareOrder(this.item, this.buttonItem);
  }
}
