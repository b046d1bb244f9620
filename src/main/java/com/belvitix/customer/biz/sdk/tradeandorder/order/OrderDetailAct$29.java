/*
 * Dialog click listener that only logs the analytics event also used by the delete listener, with
 * the first SKU id, and sends no request of its own.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

import java.util.HashMap;

class OrderDetailAct$29
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;

  OrderDetailAct$29(OrderDetailAct activity, ShowOrderItem orderItem)
  {
    this.activity = activity;
    this.orderItem = orderItem;
    // Hot patch hook: reference to BreakPreverified
    try
    {
      Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    HashMap params = new HashMap();
    params.put("suboid", "" + this.orderItem.getFirstSKUId());
    // "0" here, in place of the "1" that OrderDetailAct$28 sends, marks this path; suboid and
    // ordertype match that listener.
    params.put("success", "0");
    params.put("ordertype", "1");
    MGVegetaGlass.instance().event("100000135", params);
  }
}
