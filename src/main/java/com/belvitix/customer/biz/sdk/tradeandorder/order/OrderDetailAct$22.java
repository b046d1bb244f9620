/*
 * Handles the pay button. It logs the tap with the first SKU id in CollectUserData and
 * MGVegetaGlass, then hands the whole order item to OrderListAct.jumpToPay.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

import java.util.HashMap;
import java.util.Map;

class OrderDetailAct$22
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$22(OrderDetailAct act, ShowOrderItem item)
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
    // There is no fast double-click guard here, so each tap logs both events and calls jumpToPay
    // again.
    HashMap params = new HashMap();
    params.put("suboid", this.item.getFirstSKUId() + "");
    CollectUserData.collect(this.activity, "510085", "付款按钮", params);
    Map eventParams = new HashMap();
    eventParams.put("suboid", this.item.getFirstSKUId() + "");
    eventParams.put("ordertype", "1");
    MGVegetaGlass.instance().event("100000136", eventParams);
    OrderListAct.jumpToPay(this.activity, this.item);
  }
}
