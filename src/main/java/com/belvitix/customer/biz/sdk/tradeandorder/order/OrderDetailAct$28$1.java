/*
 * Network callback for the delete-order request sent by OrderDetailAct$28, reaching the activity
 * through that listener's activity field. On failure it shows a toast. On a successful response it
 * posts two refresh events on the TSEvent bus, reloads the detail, shows a success toast and
 * closes the screen.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$28$1 extends HttpCallBackBiz<BaseResp>
{
  final OrderDetailAct$28 dialogListener;

  OrderDetailAct$28$1(OrderDetailAct$28 dialogListener)
  {
    this.dialogListener = dialogListener;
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
  public void onFail(Exception e)
  {
    // A BizException has its own message shown as is; any other exception falls back to the fixed
    // failure text.
    if ((e instanceof BizException))
    {
      ToastUtils.showToast(this.dialogListener.activity, e.getMessage());
      return;
    }
    ToastUtils.showToast(this.dialogListener.activity, "删除订单失败");
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    // A response whose isSuccess() is false is dropped without any toast, refresh or finish.
    if (resp.isSuccess())
    {
      Intent intent = new Intent("mine_order_info_refresh");
      TSEvent.getBus().post(intent);
      Intent listIntent = new Intent("action_show_order_list_refresh");
      TSEvent.getBus().post(listIntent);
      this.dialogListener.activity.loadOrderDetail();
      ToastUtils.showToast(this.dialogListener.activity, "删除订单成功");
      // finish() runs after loadOrderDetail() and the toast, so the screen closes right after the
      // reload is requested.
      this.dialogListener.activity.finish();
    }
  }
}
