/*
 * Second button listener for the empty-order prompt shown by OrderListAct$1; its onClick has no
 * body, so this button performs no navigation or logging of its own.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;

class OrderListAct$1$2
  implements DialogInterface.OnClickListener
{
  final OrderListAct$1 searchListener;

  OrderListAct$1$2(OrderListAct$1 searchListener)
  {
    this.searchListener = searchListener;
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
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
