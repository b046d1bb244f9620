/*
 * Order list screen. onCreate wires the search and back buttons, an optional tips banner filled
 * from cached preferences, and a five-tab pager that starts at currentTab, which handlerIntent
 * sets from the URI's index parameter. Static helpers open comments, start payment, and keep
 * timers in the static countDowns map, which onDestroy finishes and then replaces.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.ixronex.config.TSConst;
import com.ixronex.view.TopBar;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.AllEnum;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.order_activity_my_order)
public class OrderListAct extends BaseSnsActivityOld
{
  /**
   * The map is static, so every instance and caller shares it; each key is payOrderId followed by
   * the caller's suffix, and an existing key prevents a second timer for the same order.
   */
  public static Map<String, TsCountDown> countDowns = new HashMap();

  @InjectView(R.id.imgTipClose)
  ImageView imgTipClose;
  /**
   * Starting page: handlerIntent may overwrite it from the URI's index, and onCreate passes it to
   * setCurrentItem.
   */
  int currentTab = 0;

  @InjectView(R.id.layTips)
  RelativeLayout layTips;

  @InjectView(R.id.relativeLayout)
  TabPageIndicator mTabPage;

  @InjectView(R.id.my_toolbar)
  TopBar mTopBar;

  @InjectView(R.id.pager)
  ViewPager mViewPager;

  @InjectView(R.id.txtOrderTips)
  TextView txtOrderTips;

  public OrderListAct()
  {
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
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mTopBar.setTitle("我的订单");
    this.mTopBar.setRightBtn("搜索", new OrderListAct$1(this));
    this.mTopBar.setBtnLeft(new OrderListAct$2(this));
    // The banner stays visible only while the static flag is true and tips text is cached;
    // OrderListAct$3 clears the flag.
    if ((!TSConst.ORDER_LIST_TIPS) || (TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("order_tips"))))
      this.layTips.setVisibility(View.GONE);
    this.txtOrderTips.setText(TSPreferenceManager.getInstance().getString("order_tips"));
    this.imgTipClose.setOnClickListener(new OrderListAct$3(this));
    this.layTips.setOnClickListener(new OrderListAct$4(this));
    // The adapter is set before setViewPager because the indicator builds its tabs from the
    // pager's adapter.
    this.mViewPager.setAdapter(new OrderListAct$ShowOrderPageAdapter(this, getSupportFragmentManager()));
    this.mTabPage.setViewPager(this.mViewPager);
    this.mViewPager.setCurrentItem(this.currentTab);
    // The listener is added after setCurrentItem, so the initial selection never reaches
    // OrderListAct$5 and only later tab changes are logged.
    this.mViewPager.addOnPageChangeListener(new OrderListAct$5(this));
  }

  @Override
  public void handlerIntent(Intent intent, Uri uri)
  {
    // A missing, empty or non-numeric index leaves currentTab as is.
    if ((uri != null) && (!TextUtils.isEmpty(uri.getQueryParameter("index"))))
    {
      try
      {
        // For example, index=2 gives 2, while index=abc throws NumberFormatException, which is
        // caught so currentTab keeps its old value.
        this.currentTab = Integer.valueOf(uri.getQueryParameter("index")).intValue();
      }
      catch (NumberFormatException e)
      {
      }
    }
  }

  public static void openOrderComment(Context context, String skuId, AllEnum.PageType pageType)
  {
    TS2Act.toOrderComment(context, skuId, pageType);
  }

  @Override
  protected ShareUtil.ShareContent getShareContentType()
  {
    return ShareUtil.ShareContent.AMShareTypeH5;
  }

  public static void jumpToPay(Context context, ShowOrderItem item)
  {
    // Only payOrderId is sent, with the context's class as the first argument; OrderListAct$6,
    // which holds the same context, handles the reply.
    TsOrderApi.getInstance().order_getPayOrderInfo(context.getClass(), item.payOrderId, new OrderListAct$6(context));
  }

  public static void startCountDowns(ArrayList<ShowOrderItem> orders, String keySuffix)
  {
    ShowOrderItem order;
    if (orders != null)
      for (int i = 0; i < orders.size(); i++)
      {
        order = orders.get(i);
        if (order.orderDesc.sub_status == 0)
        {
          // Example: a leftTime of 90 starts a new timer with 90000; the 1000L literal makes the
          // product a long, so large values do not overflow int.
          if (countDowns.get(order.payOrderId + keySuffix) == null)
          {
            TsCountDown countDown = new TsCountDown(1000L * order.orderDesc.leftTime);
            countDowns.put(order.payOrderId + keySuffix, countDown);
            countDown.start();
          }
        }
        else if ((order.orderDesc.sub_status == 1) && (1 == order.orderDesc.gm_group_act) && (countDowns.get(order.payOrderId + keySuffix) == null))
        {
          TsCountDown countDown = new TsCountDown(1000L * order.orderDesc.gm_group_end_time);
          countDowns.put(order.payOrderId + keySuffix, countDown);
          countDown.start();
        }
      }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    finishAllCountDowns();
    // Replacing the map after finishing the timers means a later screen creates new countdowns
    // instead of finding the old keys.
    countDowns = new HashMap();
  }

  public static void finishAllCountDowns()
  {
    // A null or empty map is skipped; otherwise onFinish is called on each stored timer.
    if ((countDowns != null) && (countDowns.size() != 0))
      for (Map.Entry<String, TsCountDown> entry : countDowns.entrySet())
        entry.getValue().onFinish();
  }
}
