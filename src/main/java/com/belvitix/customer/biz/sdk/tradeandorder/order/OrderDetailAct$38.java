/*
 * Network callback for a refund-eligibility check. It hides the activity's progress dialog on both
 * paths and casts the reply to OrderRefundAskResp. It calls the supplied
 * OrderDetailAct$CanRefundCallBack only when the result reports canRefund(), and otherwise shows
 * the server's error_msg.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderRefundAskResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$38 extends HttpCallBackBiz
{
  final OrderDetailAct activity;
  final OrderDetailAct$CanRefundCallBack callback;

  OrderDetailAct$38(OrderDetailAct activity, OrderDetailAct$CanRefundCallBack callback)
  {
    this.activity = activity;
    this.callback = callback;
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
    // Any failure, business or network, shows the same fixed message.
    this.activity.hiddenProgressDialog();
    ToastUtils.showToast(this.activity, "暂不能申请退款，请等等哦～");
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    // The cast assumes the request returns an OrderRefundAskResp; any other type would throw
    // ClassCastException.
    handleRefundAsk((OrderRefundAskResp)resp);
  }

  public void handleRefundAsk(OrderRefundAskResp resp)
  {
    this.activity.hiddenProgressDialog();
    // If isSuccess() is false, the dialog is still hidden, but nothing is shown and the callback
    // is not run.
    if (resp.isSuccess())
    {
      if (resp.getRst().canRefund())
        this.callback.onRefundCheck();
      else
        ToastUtils.showToast(this.activity, resp.getRst().error_msg);
    }
  }
}
