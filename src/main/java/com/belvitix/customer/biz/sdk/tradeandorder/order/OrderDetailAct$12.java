/*
 * Handles the refund button for one order item. It ignores rapid repeat clicks and items whose
 * skuOrderList is empty. Otherwise it records the tap in CollectUserData and MGVegetaGlass, then
 * calls the activity's askRefund with a callback that opens the local refund page for the first
 * SKU id.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.taltedex.amutil.ArrayUtils;

import java.util.HashMap;
import java.util.Map;

class OrderDetailAct$12
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$12(OrderDetailAct act, ShowOrderItem item)
  {
    this.activity = act;
    this.item = item;
    try
    {
      // Refers to BreakPreverified so this class is not pre-verified.
      Class<BreakPreverified> patchClass = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onClick(View view)
  {
    // Both guards return before any event is logged. An empty SKU list therefore produces no
    // tracking and no refund request.
    if ((Utils.isFastDoubleClick()) || (ArrayUtils.isListEmpty(this.item.skuOrderList))) {
      return;
    }
    HashMap params = new HashMap();
    params.put("suboid", this.item.getFirstSKUId() + "");
    CollectUserData.collect(this.activity, "510088", "申请退款", params);
    Map eventParams = new HashMap();
    eventParams.put("suboid", this.item.getFirstSKUId() + "");
    eventParams.put("ordertype", "1");
    // This second event gets its own map, holding "ordertype" set to "1" beside the same suboid
    // value.
    MGVegetaGlass.instance().event("100000133", eventParams);
    this.activity.askRefund(this.item, new OrderDetailAct$12$1(this));
  }
}
