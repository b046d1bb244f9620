/*
 * Network callback for the delay-receipt request sent by OrderDetailAct$35. On success it casts
 * the reply to OrderDelayResp, writes the remaining auto-receive time into the activity's
 * txtAutoReceiveTips and posts an order-list refresh event. Any failure shows one fixed toast.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderDelayResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$35$1 extends HttpCallBackBiz
{
  final OrderDetailAct$35 dialogListener;

  OrderDetailAct$35$1(OrderDetailAct$35 dialogListener)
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
    ToastUtils.showToast(this.dialogListener.activity, "延长收货失败");
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    // The raw HttpCallBackBiz type lets onSuccess take BaseResp. The cast assumes the request
    // returns an OrderDelayResp and throws ClassCastException otherwise.
    showAutoReceiveCountdown((OrderDelayResp)resp);
  }

  public void showAutoReceiveCountdown(OrderDelayResp resp)
  {
    if (resp.isSuccess())
    {
      // lefttime is multiplied by 1000L, which turns seconds into milliseconds for formatTime; for
      // example 3600 becomes 3600000. The L keeps the product in long arithmetic.
      this.dialogListener.activity.txtAutoReceiveTips.setText("距离自动收货还剩下"
          + TsCountDown.formatTime(resp.getRst().lefttime * 1000L));
      // Only the list refresh is posted here, not the order-info event that the other callbacks
      // also send.
      Intent intent = new Intent("action_show_order_list_refresh");
      TSEvent.getBus().post(intent);
    }
  }
}
