/*
 * Network callback for an ID card lookup that leads to the ID card upload screen either way. On
 * success it hides the progress dialog, stamps the captured order id and address name onto the
 * returned card, and forwards that card. On failure it hides the dialog and forwards a new
 * IDCardItem that carries only the order id.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.IDCardResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderDetailAct$8 extends HttpCallBackBiz
{
  final OrderDetailAct activity;
  final String orderId;
  final String addrName;

  OrderDetailAct$8(OrderDetailAct activity, String orderId, String addrName)
  {
    this.activity = activity;
    this.orderId = orderId;
    this.addrName = addrName;
    // reference the hotpatch marker class; failures are ignored
    try
    {
      BreakPreverified.class.getClass();
    }
    catch (Throwable e)
    {
    }
  }

  public void handleIdCardResp(IDCardResp resp)
  {
    this.activity.hiddenProgressDialog();
    // Overwriting order_id and addr_name makes the upload screen use this order and recipient,
    // whatever values the server put in those fields.
    resp.getRst().getIDCard().order_id = this.orderId;
    resp.getRst().getIDCard().addr_name = this.addrName;
    TS2ActTrade.jumpUploadIdCard(this.activity, resp.getRst().getIDCard());
  }

  @Override
  public void onFail(Exception e)
  {
    this.activity.hiddenProgressDialog();
    TS2ActTrade.jumpUploadIdCard(this.activity, new IDCardItem(this.orderId));
  }

  @Override
  public void onSuccess(BaseResp resp)
  {
    // The response must be an IDCardResp whose result and card are non-null, because the cast and
    // the chained getters in handleIdCardResp depend on that.
    handleIdCardResp((IDCardResp)resp);
  }
}
