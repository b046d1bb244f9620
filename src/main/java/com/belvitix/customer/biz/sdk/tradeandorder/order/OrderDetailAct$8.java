package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.IDCardResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

/**
 * Network callback that always opens the upload screen: prefilled from the response on success, or
 * with only the order id on failure.
 */
class OrderDetailAct$8 extends HttpCallBackBiz
{
  final OrderDetailAct activity;
  final String orderId;
  final String addrName;

  OrderDetailAct$8(OrderDetailAct paramOrderDetailAct, String paramString1, String paramString2)
  {
    this.activity = paramOrderDetailAct;
    this.orderId = paramString1;
    this.addrName = paramString2;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable localThrowable)
    {
    }
  }

  /**
   * The card from the response is stamped with this callback's order id and name. A null rst or
   * card throws here.
   */
  public void handleIdCardResp(IDCardResp paramIDCardResp)
  {
    this.activity.hiddenProgressDialog();
    paramIDCardResp.getRst().getIDCard().order_id = this.orderId;
    paramIDCardResp.getRst().getIDCard().addr_name = this.addrName;
    TS2ActTrade.jumpUploadIdCard(this.activity, paramIDCardResp.getRst().getIDCard());
  }

  @Override
  public void onFail(Exception paramException)
  {
    // The progress dialog is hidden on both paths before the screen is opened.
    this.activity.hiddenProgressDialog();
    TS2ActTrade.jumpUploadIdCard(this.activity, new IDCardItem(this.orderId));
  }

  @Override
  public void onSuccess(BaseResp paramBaseResp)
  {
    // The cast assumes an IDCardResp, and any other type throws.
    handleIdCardResp((IDCardResp)paramBaseResp);
  }
}
