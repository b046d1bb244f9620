/*
 * Click handler on the order detail screen that logs the click to two analytics trackers, tagged
 * with index 1. It then asks the activity to fetch ID certification for the order id and recipient
 * name captured at construction.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;

import java.util.HashMap;

class OrderDetailAct$5
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  final String orderId;
  final ShowOrderItem$RecipientInfo recipient;

  OrderDetailAct$5(OrderDetailAct activity, ShowOrderItem item, String orderId, ShowOrderItem$RecipientInfo recipient)
  {
    this.activity = activity;
    this.item = item;
    this.orderId = orderId;
    this.recipient = recipient;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable e)
    {
    }
  }

  @Override
  public void onClick(View view)
  {
    HashMap params = new HashMap();
    // The string concatenation stores the first SKU id as text; "index" 1 marks this entry point,
    // while the sibling listeners send 2 and 0.
    params.put("suboid", "" + this.item.getFirstSKUId());
    params.put("index", "1");
    CollectUserData.collectEvent(this.activity, "540019", "上传清关证明", params);
    HashMap eventParams = new HashMap();
    eventParams.put("index", "1");
    MGVegetaGlass.instance().event("20000076", eventParams);
    // Only the order id and the recipient's name are passed on; what happens next is up to
    // OrderDetailAct.fetchIdCertify.
    this.activity.fetchIdCertify(this.orderId, this.recipient.name);
  }
}
