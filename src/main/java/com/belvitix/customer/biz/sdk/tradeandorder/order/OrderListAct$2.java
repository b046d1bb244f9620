package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Context;
import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.Map;

/**
 * Back button handler. It records the event first, then closes this screen.
 */
class OrderListAct$2
  implements View.OnClickListener
{
  final OrderListAct activity;

  OrderListAct$2(OrderListAct paramOrderListAct)
  {
    this.activity = paramOrderListAct;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable localThrowable)
    {
    }
  }

  @Override
  public void onClick(View paramView)
  {
    CollectUserData.collectEvent((Context) this.activity, "10104", "订单页返回", (Map) null);
    this.activity.finish();
  }
}
