/*
 * Callback for the pay-order-info request started by OrderListAct.jumpToPay. On success it opens
 * the cashier with the returned order, a boolean taken from that order, the banner and the coupon
 * flag, using the context passed to jumpToPay; a failure leads to no action.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Context;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.PayOrderInfoResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

final class OrderListAct$6 extends HttpCallBackBiz
{
  final Context context;

  OrderListAct$6(Context context)
  {
    this.context = context;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable e)
    {
    }
  }

  public void handlePayOrderInfo(PayOrderInfoResp resp)
  {
    // A null response, result or order skips the cashier without any message, so nothing opens
    // when the data is incomplete.
    if ((resp != null) && (resp.getRst() != null) && (resp.getRst().getOrder() != null))
      TS2ActTrade.openCashier(this.context, resp.getRst().getOrder(), resp.getRst().getOrder().isMoguPay(), resp.getRst().banner, resp.getRst().getNeedRequestCoupon());
  }

  @Override
  public void onFail(Exception e)
  {
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    handlePayOrderInfo((PayOrderInfoResp)resp);
  }
}
