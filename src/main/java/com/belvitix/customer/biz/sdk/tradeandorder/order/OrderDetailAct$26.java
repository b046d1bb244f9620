/*
 * Dialog click listener that asks the order API to cancel an order by its pay order id, passing a
 * new OrderDetailAct$26$1 built with this listener as the callback.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

class OrderDetailAct$26
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;

  OrderDetailAct$26(OrderDetailAct activity, ShowOrderItem orderItem)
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
    // Sends payOrderId, not the first SKU id that the delete, refund-cancel and confirm-receive
    // listeners send; getClass() is passed as the first argument.
    TsOrderApi.getInstance().order_cancel(getClass(), this.orderItem.payOrderId, new OrderDetailAct$26$1(this));
  }
}
