/*
 * Dialog click listener that holds the activity and performs no action when clicked.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;

class OrderDetailAct$31
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;

  OrderDetailAct$31(OrderDetailAct activity)
  {
    this.activity = activity;
    // Hot patch hook: reference to BreakPreverified
    try
    {
      Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
  }

  /**
   * Neither the dialog nor the which index is read, so every button mapped here behaves the same.
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
