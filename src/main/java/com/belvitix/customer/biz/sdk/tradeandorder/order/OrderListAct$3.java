/*
 * Close button handler for the tips banner on the order list.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.ixronex.config.TSConst;
import com.brivazo.hotpatch.BreakPreverified;

class OrderListAct$3
  implements View.OnClickListener
{
  final OrderListAct activity;

  OrderListAct$3(OrderListAct activity)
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
    this.activity.layTips.setVisibility(View.GONE);
    // Clearing the static flag keeps the banner hidden whenever OrderListAct.onCreate runs again
    // in the same process, because onCreate hides layTips while the flag is false.
    TSConst.ORDER_LIST_TIPS = false;
  }
}
