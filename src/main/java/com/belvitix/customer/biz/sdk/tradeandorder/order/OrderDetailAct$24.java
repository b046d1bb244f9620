/*
 * Opens whatever URL the captured ButtonItem carries, through TS2Act.toUri, when clicked. It does
 * no checks and no tracking of its own.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$ButtonItem;
import com.jalvatro.bizcommon.jump.TS2Act;

class OrderDetailAct$24
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem$ButtonItem buttonItem;
  
  OrderDetailAct$24(OrderDetailAct act, ShowOrderItem$ButtonItem buttonItem)
  {
    this.activity = act;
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
    // The url field is read at click time, so a change to it after the listener is built still
    // takes effect.
    TS2Act.toUri(this.activity, this.buttonItem.url);
  }
}
