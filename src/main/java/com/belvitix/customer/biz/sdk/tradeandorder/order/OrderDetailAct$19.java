/*
 * Unless the click follows another too quickly, it hands the activity's remindSend both the order
 * item and the FontButton captured at construction.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.ixronex.view.Fonts.FontButton;

class OrderDetailAct$19
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  /**
   * This button is the one passed to remindSend. The clicked view argument of onClick is not used.
   */
  final FontButton button;
  
  OrderDetailAct$19(OrderDetailAct act, ShowOrderItem item, FontButton button)
  {
    this.activity = act;
    this.item = item;
    this.button = button;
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
    if (Utils.isFastDoubleClick()) {
      return;
    }
    this.activity.remindSend(this.item, this.button);
  }
}
