package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;

/**
 * Logs the selected tab and rewrites the intent's URI so its index matches the visible page.
 */
class OrderListAct$5 extends ViewPager.SimpleOnPageChangeListener
{
  final OrderListAct activity;

  OrderListAct$5(OrderListAct paramOrderListAct)
  {
    this.activity = paramOrderListAct;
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
  public void onPageSelected(int paramInt)
  {
    HashMap localHashMap = new HashMap();
    if (paramInt == 0)
    {
      localHashMap.put("tab_id", "0");
      // This index parameter is the one handlerIntent parses into currentTab.
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=0"));
    }
    else if (paramInt == 1)
    {
      localHashMap.put("tab_id", "1");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=1"));
    }
    else if (paramInt == 2)
    {
      localHashMap.put("tab_id", "2");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=2"));
    }
    else if (paramInt == 3)
    {
      localHashMap.put("tab_id", "3");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=3"));
    }
    else if (paramInt == 4)
    {
      // Pages past 4 leave the URI unchanged and log an empty map.
      localHashMap.put("tab_id", "4");
      this.activity.getIntent().setData(Uri.parse("amcustomerurl://orderlist?index=4"));
    }
    MGVegetaGlass.instance().event("100000118", localHashMap);
  }
}
