/*
 * Receives the order detail response. On success it marks page-tracking progress, stops the
 * refresh spinner, binds the returned order into the activity and marks data handling finished. On
 * failure it shows an error toast and stops the spinner.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.ShowOrderResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$2
  extends HttpCallBackBiz
{
  final OrderDetailAct activity;
  
  OrderDetailAct$2(OrderDetailAct act)
  {
    super();
    this.activity = act;
    try
    {
      // Refers to BreakPreverified so this class is not pre-verified.
      Class<BreakPreverified> patchClass = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onSuccess(BaseResp resp)
  {
    handleOrderResp((ShowOrderResp) resp);
  }
  
  public void handleOrderResp(ShowOrderResp resp)
  {
    // This runs before the null and finishing checks, so the request end is tracked even when the
    // result is discarded.
    this.activity.pageTrack.requestFinish();
    // On this early return the spinner is left as it is and dataHandleFinish is never called.
    if ((resp == null) || (this.activity.isFinishing())) {
      return;
    }
    this.activity.swiperefreshlayout.setRefreshing(false);
    this.activity.bindOrderItem(resp.getRst().getOrder());
    this.activity.pageTrack.dataHandleFinish();
  }
  
  @Override
  public void onFail(Exception e)
  {
    ToastUtils.showToast(this.activity, "获取数据失败");
    this.activity.swiperefreshlayout.setRefreshing(false);
  }
}
