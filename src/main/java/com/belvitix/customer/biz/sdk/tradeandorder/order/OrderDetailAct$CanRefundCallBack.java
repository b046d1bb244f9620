/*
 * Abstract callback bound to an order detail activity; subclasses implement onRefundCheck and can
 * reach the screen through the activity field.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.brivazo.hotpatch.BreakPreverified;

abstract class OrderDetailAct$CanRefundCallBack
{
  final OrderDetailAct activity;

  OrderDetailAct$CanRefundCallBack(OrderDetailAct activity)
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

  public abstract void onRefundCheck();
}
