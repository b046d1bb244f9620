/*
 * Dialog click listener that confirms receipt of the order's first SKU through
 * order_confirm_receive, with OrderDetailAct$32$1 handling the reply.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

class OrderDetailAct$32
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;

  OrderDetailAct$32(OrderDetailAct activity, ShowOrderItem orderItem)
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
    // getClass() yields OrderDetailAct$32 and is passed as the first argument, alongside the first
    // SKU id.
    TsOrderApi.getInstance().order_confirm_receive(getClass(), this.orderItem.getFirstSKUId(), new OrderDetailAct$32$1(this));
  }
}
