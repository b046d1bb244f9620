/*
 * Search button handler for the order list. It logs the click to both analytics trackers, then
 * opens order search only when the cached order count is not zero.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

class OrderListAct$1
  implements View.OnClickListener
{
  final OrderListAct activity;

  OrderListAct$1(OrderListAct activity)
  {
    this.activity = activity;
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
  public void onClick(View v)
  {
    CollectUserData.collectEvent(this.activity, "510051", "搜索订单点击", null);
    MGVegetaGlass.instance().event("100000117");
    // A cached total_order_num of 0 shows a prompt instead, with OrderListAct$1$1 and
    // OrderListAct$1$2 as its buttons, and the return keeps the search screen from opening behind
    // it.
    if (TSPreferenceManager.getInstance().getInt("total_order_num") == 0)
    {
      this.activity.showDialog("您还没有订单哦，先去逛逛吧", new OrderListAct$1$1(this), new OrderListAct$1$2(this));
      return;
    }
    TS2Act.toOrderSearch(this.activity);
  }
}
