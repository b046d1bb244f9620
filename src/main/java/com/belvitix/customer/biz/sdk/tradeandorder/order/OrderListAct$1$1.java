/*
 * Button listener for the empty-order prompt shown by OrderListAct$1; a click calls TS2Act.toMain
 * with argument 2, reaching the activity through the outer search listener's field.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class OrderListAct$1$1
  implements DialogInterface.OnClickListener
{
  final OrderListAct$1 searchListener;

  OrderListAct$1$1(OrderListAct$1 searchListener)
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
    TS2Act.toMain(this.searchListener.activity, 2);
  }
}
