/*
 * Network callback for the refund-cancel request sent by OrderDetailAct$30. A failure shows a
 * toast. A successful response posts the order-info and order-list refresh events on the TSEvent
 * bus and reloads the detail, leaving the screen open.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$30$1 extends HttpCallBackBiz<BaseResp>
{
  final OrderDetailAct$30 dialogListener;

  OrderDetailAct$30$1(OrderDetailAct$30 dialogListener)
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
    // BizException messages are shown directly; any other failure shows the fixed cancel-failed
    // text.
    if ((e instanceof BizException))
    {
      ToastUtils.showToast(this.dialogListener.activity, e.getMessage());
      return;
    }
    ToastUtils.showToast(this.dialogListener.activity, "取消失败");
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    // Unlike the delete callback, success shows no toast and does not finish the activity; a false
    // isSuccess() does nothing.
    if (resp.isSuccess())
    {
      Intent intent = new Intent("mine_order_info_refresh");
      TSEvent.getBus().post(intent);
      Intent listIntent = new Intent("action_show_order_list_refresh");
      TSEvent.getBus().post(listIntent);
      this.dialogListener.activity.loadOrderDetail();
    }
  }
}
