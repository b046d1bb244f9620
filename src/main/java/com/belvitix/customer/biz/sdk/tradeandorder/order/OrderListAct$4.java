/*
 * Tap handler for the tips banner that opens the URL stored under order_tips_jump_url through
 * TS2Act.toUri.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.text.TextUtils;
import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

class OrderListAct$4
  implements View.OnClickListener
{
  final OrderListAct activity;

  OrderListAct$4(OrderListAct activity)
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
    // A null or empty stored URL makes the tap do nothing; the preference is read twice, once for
    // the check and once to open it.
    if (!TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("order_tips_jump_url")))
      TS2Act.toUri(this.activity, TSPreferenceManager.getInstance().getString("order_tips_jump_url"));
  }
}
