/*
 * UI callback for a remind request tied to one order item and the button that triggered it. Both
 * outcomes first hide the activity's progress dialog. Success shows a confirmation string, greys
 * the button, records the order's first SKU id in the PreferenceUtils remind history and posts a
 * list-notify event on the TSEvent bus.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.R;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import com.ixronex.utils.PreferenceUtils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.UICallBack;

class OrderDetailAct$37
  implements UICallBack
{
  final OrderDetailAct activity;
  final Button button;
  final ShowOrderItem orderItem;

  OrderDetailAct$37(OrderDetailAct activity, Button button, ShowOrderItem orderItem)
  {
    this.activity = activity;
    this.button = button;
    this.orderItem = orderItem;
    // Hot patch hook: reference to BreakPreverified
    try
    {
      Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
  }

  @Override
  public void onError(Exception e)
  {
    this.activity.hiddenProgressDialog();
    // Only a BizException shows the fixed failure toast; any other exception just hides the dialog
    // with no message.
    if ((e instanceof BizException))
      ToastUtils.showToast(this.activity, "提醒失败");
  }

  @Override
  public void onSuccess(Object result)
  {
    this.activity.hiddenProgressDialog();
    ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.remind_send_success));
    // "#ffcccccc" is an opaque light grey in ARGB form, replacing the button's background.
    this.button.setBackgroundColor(Color.parseColor("#ffcccccc"));
    // The history is written before the notify event is posted.
    PreferenceUtils.addOrderRemindHistory(this.orderItem.getFirstSKUId());
    Intent intent = new Intent("show_order_list_need_notify");
    TSEvent.getBus().post(intent);
  }
}
