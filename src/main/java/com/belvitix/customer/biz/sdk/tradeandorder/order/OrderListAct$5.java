/*
 * Page change listener for the order list pager. For each of the five tabs it records the position
 * as tab_id, rewrites the activity's intent data to a URI carrying the same index, and then sends
 * the tab event.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;

class OrderListAct$5 extends ViewPager.SimpleOnPageChangeListener
{
  final OrderListAct activity;

  OrderListAct$5(OrderListAct activity)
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
  public void onPageSelected(int position)
  {
    HashMap params = new HashMap();
    if (position == 0)
    {
      params.put("tab_id", "0");
      // The URI uses the same index query parameter that OrderListAct.handlerIntent parses into
      // currentTab; for example, selecting position 3 stores index=3 and tab_id 3.
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=0"));
    }
    else if (position == 1)
    {
      params.put("tab_id", "1");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=1"));
    }
    else if (position == 2)
    {
      params.put("tab_id", "2");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=2"));
    }
    else if (position == 3)
    {
      params.put("tab_id", "3");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=3"));
    }
    else if (position == 4)
    {
      params.put("tab_id", "4");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=4"));
    }
    // A position outside 0–4 leaves params empty and the intent unchanged, but the event is still
    // sent.
    MGVegetaGlass.instance().event("100000118", params);
  }
}
