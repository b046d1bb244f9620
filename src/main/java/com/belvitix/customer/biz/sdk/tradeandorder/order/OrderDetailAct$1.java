/*
 * Handles the back action on the order detail screen. On click it records an analytics event whose
 * "suboid" value is the activity's orderId, then finishes the activity.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;

import java.util.HashMap;

class OrderDetailAct$1
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  
  OrderDetailAct$1(OrderDetailAct act)
  {
    this.activity = act;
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
    HashMap params = new HashMap();
    // Appending "" turns the id into a string whatever its declared type, so the map always holds
    // text.
    params.put("suboid", this.activity.orderId + "");
    CollectUserData.collect(this.activity, "10110", "订单详情返回", params);
    this.activity.finish();
  }
}
