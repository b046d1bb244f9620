package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Holds the owning activity for subclasses, which implement onRefundCheck.
 */
abstract class OrderDetailAct$CanRefundCallBack
{
  final OrderDetailAct activity;

  OrderDetailAct$CanRefundCallBack(OrderDetailAct paramOrderDetailAct)
  {
    this.activity = paramOrderDetailAct;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable localThrowable)
    {
    }
  }

  public abstract void onRefundCheck();
}
