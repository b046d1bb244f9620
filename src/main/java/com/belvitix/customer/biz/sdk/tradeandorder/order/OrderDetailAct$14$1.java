/*
 * Opens the refund page with the first entry of the item's skuOrderList when onRefundCheck is
 * invoked, the same target as OrderDetailAct$13$1.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class OrderDetailAct$14$1
  extends OrderDetailAct$CanRefundCallBack
{
  final OrderDetailAct$14 clickListener;
  
  OrderDetailAct$14$1(OrderDetailAct$14 listener)
  {
    // The activity reached through the listener becomes the base callback's activity.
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
    TS2Act.toOrderRefund(this.clickListener.activity, this.clickListener.item.skuOrderList.get(0));
  }
}
