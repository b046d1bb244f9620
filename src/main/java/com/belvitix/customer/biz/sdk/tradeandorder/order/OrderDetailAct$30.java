/*
 * Dialog click listener that cancels a refund request for the order's first SKU id through
 * order_refund_cancel, handing the outcome to OrderDetailAct$30$1.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

class OrderDetailAct$30
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;

  OrderDetailAct$30(OrderDetailAct activity, ShowOrderItem orderItem)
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
    // The order is not checked here; getFirstSKUId() supplies the id, the same id the delete and
    // confirm-receive listeners send.
    TsOrderApi.getInstance().order_refund_cancel(getClass(), this.orderItem.getFirstSKUId(), new OrderDetailAct$30$1(this));
  }
}
