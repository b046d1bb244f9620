/*
 * Dialog click listener that stores the activity and does nothing on click.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;

class OrderDetailAct$33
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;

  OrderDetailAct$33(OrderDetailAct activity)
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
   * No request, event or UI change is made for any button index.
   */
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
