/*
 * Click listener for the order's logistics entry. When the SKU list has items, it records the
 * click in two analytics systems, CollectUserData with the activity's orderId and MGVegetaGlass.
 * It then opens the logistics screen for the first SKU.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;

class OrderDetailAct$4
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ArrayList skuList;
  final ShowOrderItem$RecipientInfo recipientInfo;

  OrderDetailAct$4(OrderDetailAct activity, ArrayList skuList, ShowOrderItem$RecipientInfo recipientInfo)
  {
    this.activity = activity;
    this.skuList = skuList;
    this.recipientInfo = recipientInfo;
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
    // A null or an empty list ends the click with no event and no navigation, which also keeps
    // get(0) from failing.
    if ((this.skuList != null) && (this.skuList.size() != 0))
    {
      HashMap params = new HashMap();
      // suboid here is the activity's orderId, not a SKU id as in the delete-event listeners.
      params.put("suboid", "" + this.activity.orderId);
      CollectUserData.onEvent(this.activity, "10105", "物流信息", params);
      MGVegetaGlass.instance().event("20000074");
      // The raw ArrayList needs casts to ShowOrderSKU, and shipType is turned into a String by
      // concatenation. recipientInfo is not null-checked, so it must be present whenever the list
      // is non-empty.
      TS2Act.toOrderLogistics(this.activity, ((ShowOrderSKU)this.skuList.get(0)).id, "" + this.recipientInfo.shipType, (ShowOrderSKU)this.skuList.get(0));
    }
  }
}
