/*
 * Handles the response to the cancel-order request made from OrderDetailAct$26. A successful
 * result posts the two order refresh actions on the TSEvent bus, shows a success toast and reloads
 * the detail. A failure shows the exception's message for a BizException and a fixed message for
 * anything else.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$26$1
  extends HttpCallBackBiz<BaseResp>
{
  final OrderDetailAct$26 owner;
  
  OrderDetailAct$26$1(OrderDetailAct$26 owner)
  {
    super();
    this.owner = owner;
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
    // A response that reaches onSuccess but reports isSuccess false is dropped with no toast and
    // no reload.
    if (resp.isSuccess())
    {
      Intent infoIntent = new Intent("mine_order_info_refresh");
      TSEvent.getBus().post(infoIntent);
      Intent listIntent = new Intent("action_show_order_list_refresh");
      TSEvent.getBus().post(listIntent);
      ToastUtils.showToast(this.owner.activity, "取消成功");
      this.owner.activity.loadOrderDetail();
    }
  }
  
  @Override
  public void onFail(Exception e)
  {
    // Only a BizException's own message is shown. Every other exception gets the fixed text.
    if ((e instanceof BizException)) {
      ToastUtils.showToast(this.owner.activity, e.getMessage());
    } else {
      ToastUtils.showToast(this.owner.activity, "取消订单失败");
    }
  }
}
