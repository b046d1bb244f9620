/*
 * Pays an order through WeChat. It stops with a toast if the WeChat app is not installed, reports
 * the choice, then asks the backend for signed prepay fields for the order's payment id. It copies
 * those fields into a PayReq and hands it to the WeChat app.
 */
package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.OrderPrepayResp;
import com.belvitix.customer.api.resp.WxPayResp;
import com.belvitix.customer.api.resp.WxPayResp.WxPayModel;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

public class WeixinPayment extends PaymentItem {

    IWXAPI api;
    /**
     * The constructor's context, kept for the install toast; the report call uses the inherited
     * context.
     */
    Context context2;

    public WeixinPayment(Context context, OnPayResultListener l, PaymentGroup group, String key, ViewGroup menu, ImageView tag, IWXAPI api) {
        super(context, l, group, key, menu, tag);
        this.api = api;
        this.context2 = context;
    }

    /** 微信支付 */
    @Override
    public void pay(OrderPrepayResp result) {
        if (!api.isWXAppInstalled()) {
            Utils.showToast(context2, "请先安装微信,才能使用微信支付");
            return;
        }
        CashierAct.reportPayChoice(context, "微信", 2);
        TSAppUtil.app.getApi().order_wxPay(this.getClass(), result.getRst().payment_id, new HttpCallBackBiz<WxPayResp>() {
            @Override
            public void onSuccess(WxPayResp result) {
                // A response not marked successful sends nothing and calls no listener; only
                // onFail reports a failure.
                if (result.isSuccess()) {
                    PayReq req = new PayReq();
                    final WxPayModel rst = result.getRst();
                    req.appId = rst.getAppid();
                    req.nonceStr = rst.getNoncestr();
                    req.packageValue = rst.getPackage_s();
                    req.prepayId = rst.getPrepayid();
                    req.timeStamp = rst.getTimestamp();
                    req.sign = rst.getSign();
                    req.partnerId = rst.getPartnerid();
                    // sendReq only hands the request to the WeChat app; this method does not wait
                    // for the payment outcome.
                    api.sendReq(req);
                }
            }

            @Override
            public void onFail(Exception e) {
                resultListener.onPayFailure();
            }
        });
    }
}
