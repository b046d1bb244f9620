/*
 * Pager adapter that supplies the five order list tabs, each an OrderListFragment built with its
 * own status key. It registers itself as the share listener of every fragment it creates. onShare
 * passes the share info to the activity's shareToSns together with the activity's root content
 * view.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.share.modle.ShareInfo;

public class OrderListAct$ShowOrderPageAdapter extends FragmentPagerAdapter
  implements OrderListFragment$OnShareListener
{
  final OrderListAct activity;

  public OrderListAct$ShowOrderPageAdapter(OrderListAct activity, FragmentManager fm)
  {
    super(fm);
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
  public int getCount()
  {
    // The count is fixed at five, which matches the cases in getItem, the titles in getPageTitle
    // and the positions handled by OrderListAct$5.
    return 5;
  }

  @Override
  public Fragment getItem(int position)
  {
    OrderListFragment fragment = null;
    switch (position)
    {
    case 0:
      // Each position gets its own status key, and the chained assignment compiles only because
      // setOnShareListener returns the fragment.
      fragment = new OrderListFragment("all").setOnShareListener(this);
      break;
    case 1:
      fragment = new OrderListFragment("wait2pay").setOnShareListener(this);
      break;
    case 2:
      fragment = new OrderListFragment("wait2deliver").setOnShareListener(this);
      break;
    case 3:
      fragment = new OrderListFragment("wait2receive").setOnShareListener(this);
      break;
    case 4:
      fragment = new OrderListFragment("success").setOnShareListener(this);
      break;
    default:
      break;
    }
    return fragment;
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    if (position == 0)
      return "全部";
    if (position == 1)
      return "待付款";
    if (position == 2)
      return "待发货";
    if (position == 3)
      return "待收货";
    // Any position other than 0–3 gets this last title.
    return "评价晒单";
  }

  @Override
  public void onShare(ShareInfo shareInfo)
  {
    this.activity.shareToSns(this.activity.findViewById(android.R.id.content), shareInfo);
  }
}
