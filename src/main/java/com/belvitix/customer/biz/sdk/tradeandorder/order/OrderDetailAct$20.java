/*
 * Handles the review button. It skips rapid repeat clicks and logs the tap in CollectUserData and
 * MGVegetaGlass, keyed by the first SKU id. It then opens the order comment page through
 * OrderListAct with page type Comment.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.AllEnum;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

import java.util.HashMap;
import java.util.Map;

class OrderDetailAct$20
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$20(OrderDetailAct act, ShowOrderItem item)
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
    if (Utils.isFastDoubleClick()) {
      return;
    }
    HashMap params = new HashMap();
    params.put("suboid", this.item.getFirstSKUId() + "");
    CollectUserData.collect(this.activity, "510086", "评价按钮", params);
    Map eventParams = new HashMap();
    eventParams.put("suboid", this.item.getFirstSKUId() + "");
    eventParams.put("ordertype", "1");
    MGVegetaGlass.instance().event("100000137", eventParams);
    // OrderDetailAct$21 makes the same call with AllEnum.PageType.AddShare. The page type argument
    // is the only difference between the two calls.
    OrderListAct.openOrderComment(this.activity, this.item.getFirstSKUId(), AllEnum.PageType.Comment);
  }
}
