/*
 * Opens the refund page with the first entry of the item's skuOrderList when onRefundCheck is
 * invoked. It passes the SKU order object itself, while OrderDetailAct$12$1 passes an id to the
 * local refund page.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

class OrderDetailAct$13$1
  extends OrderDetailAct$CanRefundCallBack
{
  final OrderDetailAct$13 clickListener;
  
  OrderDetailAct$13$1(OrderDetailAct$13 listener)
  {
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
    // get(0) depends on OrderDetailAct$13 having rejected an empty skuOrderList before it built
    // this callback.
    TS2Act.toOrderRefund(this.clickListener.activity, this.clickListener.item.skuOrderList.get(0));
  }
}
