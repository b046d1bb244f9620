/*
 * Click handler that logs the same two analytics events as its siblings, tagged with index 0, but
 * does no fetch first. It builds an IDCardItem from the captured order id, sets the recipient's
 * name as addr_name, and opens the ID card upload screen directly.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;

import java.util.HashMap;

class OrderDetailAct$7
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  final String orderId;
  final ShowOrderItem$RecipientInfo recipient;

  OrderDetailAct$7(OrderDetailAct activity, ShowOrderItem item, String orderId, ShowOrderItem$RecipientInfo recipient)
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
    // "index" 0 tags this entry point in both events, next to 1 and 2 from the other two
    // listeners.
    params.put("suboid", "" + this.item.getFirstSKUId());
    params.put("index", "0");
    CollectUserData.collectEvent(this.activity, "540019", "上传清关证明", params);
    HashMap eventParams = new HashMap();
    eventParams.put("index", "0");
    MGVegetaGlass.instance().event("20000076", eventParams);
    // Only the order id and addr_name are filled in here, unlike the fetched card that
    // OrderDetailAct$8 forwards after its request.
    IDCardItem idCard = new IDCardItem(this.orderId);
    idCard.addr_name = this.recipient.name;
    TS2ActTrade.jumpUploadIdCard(this.activity, idCard);
  }
}
