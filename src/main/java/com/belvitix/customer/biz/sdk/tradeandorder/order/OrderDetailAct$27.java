/*
 * Dialog click listener that only keeps the activity it was created for; its onClick does no work.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;

class OrderDetailAct$27
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;

  OrderDetailAct$27(OrderDetailAct activity)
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
   * Neither the dialog nor the button index is read, so any button wired to this listener triggers
   * nothing here.
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
