package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.ixronex.config.TSConst;
import com.brivazo.hotpatch.BreakPreverified;

/**
 * Close handler for the tip bar. Clearing the global flag keeps the bar hidden in later onCreate
 * calls within this process.
 */
class OrderListAct$3
  implements View.OnClickListener
{
  final OrderListAct activity;

  OrderListAct$3(OrderListAct paramOrderListAct)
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
    this.activity.layTips.setVisibility(8);
    TSConst.ORDER_LIST_TIPS = false;
  }
}
