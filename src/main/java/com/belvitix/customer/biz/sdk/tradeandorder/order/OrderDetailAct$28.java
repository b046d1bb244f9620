/*
 * Dialog click listener that deletes an order. It first logs an analytics event through
 * MGVegetaGlass with the first SKU id, then sends order_delete for that same id with
 * OrderDetailAct$28$1 as the callback.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

import java.util.HashMap;

class OrderDetailAct$28
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;

  OrderDetailAct$28(OrderDetailAct activity, ShowOrderItem orderItem)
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
    // "success" is "1" here, while OrderDetailAct$29 sends the same event id with "0", so the two
    // listeners share one event told apart by this flag.
    params.put("success", "1");
    params.put("ordertype", "1");
    MGVegetaGlass.instance().event("100000135", params);
    // The event is logged before the request, so it records the click whatever the server later
    // answers.
    TsOrderApi.getInstance().order_delete(getClass(), this.orderItem.getFirstSKUId(), new OrderDetailAct$28$1(this));
  }
}
