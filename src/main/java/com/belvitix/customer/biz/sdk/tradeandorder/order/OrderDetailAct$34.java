/*
 * Network callback built with the activity and one order item for a delay-receipt request. A
 * failure shows a toast, and a successful response hands the same order item back to the
 * activity's confirmDelayReceive.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$34 extends HttpCallBackBiz<BaseResp>
{
  final OrderDetailAct activity;
  final ShowOrderItem orderItem;

  OrderDetailAct$34(OrderDetailAct activity, ShowOrderItem orderItem)
  {
    this.activity = activity;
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
  public void onFail(Exception e)
  {
    // Only a BizException shows its own message; any other exception shows the fixed delay-failed
    // text.
    if ((e instanceof BizException))
    {
      ToastUtils.showToast(this.activity, e.getMessage());
      return;
    }
    ToastUtils.showToast(this.activity, "延长收货失败");
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    // A response with isSuccess() false is ignored, so confirmDelayReceive runs only after a
    // successful reply.
    if (resp.isSuccess())
      this.activity.confirmDelayReceive(this.orderItem);
  }
}
