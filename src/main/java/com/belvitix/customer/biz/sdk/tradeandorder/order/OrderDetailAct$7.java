package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Context;
import android.view.View;

import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Click handler for index 0. Unlike the other two handlers, it fetches nothing and opens the
 * upload screen at once.
 */
class OrderDetailAct$7
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  final String orderId;
  final ShowOrderItem$RecipientInfo recipient;

  OrderDetailAct$7(OrderDetailAct paramOrderDetailAct, ShowOrderItem paramShowOrderItem, String paramString, ShowOrderItem$RecipientInfo paramRecipientInfo)
  {
    this.activity = paramOrderDetailAct;
    this.item = paramShowOrderItem;
    this.orderId = paramString;
    this.recipient = paramRecipientInfo;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable localThrowable)
    {
    }
  }

  @Override
  public void onClick(View paramView)
  {
    HashMap localHashMap = new HashMap();
    // Same tracking as the other handlers, with index 0.
    localHashMap.put("suboid", "" + this.item.getFirstSKUId());
    localHashMap.put("index", "0");
    CollectUserData.collectEvent((Context) this.activity, "540019", "上传清关证明", (Map) localHashMap);
    HashMap localHashMap1 = new HashMap();
    localHashMap1.put("index", "0");
    MGVegetaGlass.instance().event("20000076", localHashMap1);
    // Only the order id and addr_name are set here. The other IDCardItem fields keep whatever the
    // constructor gives them.
    IDCardItem localIDCardItem = new IDCardItem(this.orderId);
    localIDCardItem.addr_name = this.recipient.name;
    TS2ActTrade.jumpUploadIdCard(this.activity, localIDCardItem);
  }
}
