/*
 * Back button handler for the order list: it logs a return event and finishes the activity.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;

class OrderListAct$2
  implements View.OnClickListener
{
  final OrderListAct activity;

  OrderListAct$2(OrderListAct activity)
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
  public void onClick(View v)
  {
    CollectUserData.collectEvent(this.activity, "10104", "订单页返回", null);
    // No setResult call comes before finish, so a caller waiting for a result receives the default
    // cancelled result.
    this.activity.finish();
  }
}
