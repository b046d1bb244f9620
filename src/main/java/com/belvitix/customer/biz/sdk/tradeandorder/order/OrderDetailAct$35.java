/*
 * Dialog click listener that asks to delay automatic receipt for the order, using the id of the
 * first SKU order and OrderDetailAct$35$1 as the callback.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.DialogInterface;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

class OrderDetailAct$35
  implements DialogInterface.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;

  OrderDetailAct$35(OrderDetailAct activity, ShowOrderItem orderItem)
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
    // A null or an empty skuOrderList is skipped, so get(0) cannot fail, and in that case the
    // click sends nothing. This reads skuOrderList.get(0).id directly rather than calling
    // getFirstSKUId().
    if ((this.orderItem.skuOrderList != null) && (this.orderItem.skuOrderList.size() != 0))
    {
      TsOrderApi.getInstance().order_receive_delay(getClass(), this.orderItem.skuOrderList.get(0).id, new OrderDetailAct$35$1(this));
    }
  }
}
