/*
 * Opens the local refund page for the item's first SKU id when onRefundCheck is invoked. The
 * refund listener in OrderDetailAct$12 creates this callback and gives it to askRefund.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class OrderDetailAct$12$1
  extends OrderDetailAct$CanRefundCallBack
{
  final OrderDetailAct$12 clickListener;
  
  OrderDetailAct$12$1(OrderDetailAct$12 listener)
  {
    // The base callback receives the same activity that the listener holds, so both refer to one
    // screen.
    super(listener.activity);
    this.clickListener = listener;
    try
    {
      // Refers to BreakPreverified so this class is not pre-verified.
      Class<BreakPreverified> patchClass = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onRefundCheck()
  {
    TS2Act.toOrderRefundLocal(this.clickListener.activity, this.clickListener.item.getFirstSKUId());
  }
}
