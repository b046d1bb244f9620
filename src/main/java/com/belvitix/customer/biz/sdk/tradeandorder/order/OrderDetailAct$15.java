/*
 * Opens the rights-defending page for the item's first SKU order, after filtering out rapid repeat
 * clicks and items with no SKU orders. No activity method and no analytics are involved.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;

class OrderDetailAct$15
  implements View.OnClickListener
{
  final OrderDetailAct activity;
  final ShowOrderItem item;
  
  OrderDetailAct$15(OrderDetailAct act, ShowOrderItem item)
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
    // The empty-list check must stay ahead of get(0), which would throw on an empty list.
    if ((Utils.isFastDoubleClick()) || (ArrayUtils.isListEmpty(this.item.skuOrderList))) {
      return;
    }
    TS2Act.toOrdeRightDefending(this.activity, this.item.skuOrderList.get(0));
  }
}
