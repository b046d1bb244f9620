/*
 * Network callback for the confirm-receipt request sent by OrderDetailAct$32. On failure it shows
 * a BizException's message or a fixed text. On a successful response it reloads the order detail
 * and then posts the order-info and order-list refresh events.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$32$1 extends HttpCallBackBiz<BaseResp>
{
  final OrderDetailAct$32 dialogListener;

  OrderDetailAct$32$1(OrderDetailAct$32 dialogListener)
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
    // Only a BizException shows its own message; any other exception shows the fixed
    // confirm-failed text.
    if ((e instanceof BizException))
    {
      ToastUtils.showToast(this.dialogListener.activity, e.getMessage());
      return;
    }
    ToastUtils.showToast(this.dialogListener.activity, "确认收货失败");
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    // The reload comes before the two bus posts here, the reverse of the refund-cancel and delete
    // callbacks; no success toast is shown and a false isSuccess() is ignored.
    if (resp.isSuccess())
    {
      this.dialogListener.activity.loadOrderDetail();
      Intent intent = new Intent("mine_order_info_refresh");
      TSEvent.getBus().post(intent);
      Intent listIntent = new Intent("action_show_order_list_refresh");
      TSEvent.getBus().post(listIntent);
    }
  }
}
