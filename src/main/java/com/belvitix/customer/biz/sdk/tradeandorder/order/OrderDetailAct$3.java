/*
 * Click listener that opens the refund detail screen through TS2Act, passing the refund info's
 * jumpUrl and the order's first SKU order.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RefundInfo;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;

class OrderDetailAct$3
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;
  final ShowOrderItem$RefundInfo refundInfo;

  OrderDetailAct$3(OrderDetailAct activity, ShowOrderItem orderItem, ShowOrderItem$RefundInfo refundInfo)
  {
    this.activity = activity;
    this.orderItem = orderItem;
    this.refundInfo = refundInfo;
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
  public void onClick(View view)
  {
    // isListEmpty guards the get(0) call, so with no SKU orders the click does nothing. refundInfo
    // itself is not checked, so it must be non-null when this listener is built.
    if (!ArrayUtils.isListEmpty(this.orderItem.skuOrderList))
      TS2Act.toOrderRefundDetail(this.activity, this.refundInfo.jumpUrl, this.orderItem.skuOrderList.get(0));
  }
}
