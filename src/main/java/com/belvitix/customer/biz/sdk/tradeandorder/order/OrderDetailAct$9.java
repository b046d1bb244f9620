/*
 * Click handler that opens the order receipt screen for the activity's order.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class OrderDetailAct$9
  implements View.OnClickListener
{
  final OrderDetailAct activity;

  OrderDetailAct$9(OrderDetailAct activity)
  {
    this.activity = activity;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable e)
    {
    }
  }

  @Override
  public void onClick(View view)
  {
    // orderId is read from the activity when the click happens, so the receipt uses the order the
    // activity holds at that moment, not at construction.
    TS2Act.toOrderReceipt(this.activity, this.activity.orderId);
  }
}
