/*
 * Handles a refund button for one order item. It skips rapid repeat clicks and items with no SKU
 * orders, then logs the tap in CollectUserData and MGVegetaGlass. Finally it calls askRefund with
 * a callback that opens the refund page for the first SKU order object. The checks and tracking
 * match OrderDetailAct$12, and only the callback's target page differs.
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

class OrderDetailAct$13
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$13(OrderDetailAct act, ShowOrderItem item)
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
    // This empty-list check is what keeps skuOrderList.get(0) in the callback from failing.
    if ((Utils.isFastDoubleClick()) || (ArrayUtils.isListEmpty(this.item.skuOrderList))) {
      return;
    }
    HashMap params = new HashMap();
    params.put("suboid", this.item.getFirstSKUId() + "");
    CollectUserData.collect(this.activity, "510088", "申请退款", params);
    Map eventParams = new HashMap();
    eventParams.put("suboid", this.item.getFirstSKUId() + "");
    eventParams.put("ordertype", "1");
    MGVegetaGlass.instance().event("100000133", eventParams);
    this.activity.askRefund(this.item, new OrderDetailAct$13$1(this));
  }
}
