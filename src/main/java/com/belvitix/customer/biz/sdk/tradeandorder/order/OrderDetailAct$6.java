package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Context;
import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Same flow as OrderDetailAct$5, but every tracking call is tagged with index 2.
 */
class OrderDetailAct$6
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  final String orderId;
  final ShowOrderItem$RecipientInfo recipient;

  OrderDetailAct$6(OrderDetailAct paramOrderDetailAct, ShowOrderItem paramShowOrderItem, String paramString, ShowOrderItem$RecipientInfo paramRecipientInfo)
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
    // getFirstSKUId is joined onto an empty string, so the value is stored as text whatever its
    // type. A null result becomes "null".
    localHashMap.put("suboid", "" + this.item.getFirstSKUId());
    localHashMap.put("index", "2");
    CollectUserData.collectEvent((Context) this.activity, "540019", "上传清关证明", (Map) localHashMap);
    HashMap localHashMap1 = new HashMap();
    localHashMap1.put("index", "2");
    MGVegetaGlass.instance().event("20000076", localHashMap1);
    // recipient.name is read when the click happens, not when the handler is built.
    this.activity.fetchIdCertify(this.orderId, this.recipient.name);
  }
}
