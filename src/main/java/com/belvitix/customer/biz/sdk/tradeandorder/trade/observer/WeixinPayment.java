/*
 * Pays one cashier order with WeChat. pay first checks that WeChat is installed. It then asks the
 * server for the prepay fields for this payment id, copies them one for one into a PayReq, records
 * the invocation and hands the request to the IWXAPI given at construction. The pay result does
 * not come back through this class.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.observer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.WxPayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.CashierAct;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * WeChat pay (successor of biz.trade.WeixinPayment): the server builds the WeChat prepay order
 * (/user/order/wxNewPay for the prepay's payment id) and its fields go unchanged into a PayReq.
 * WeChat answers through wxapi.WXPayEntryActivity, which posts the cashier's result.
 */
public class WeixinPayment extends PaymentItem {

    /**
     * Supplied by the caller and used both for the install check and for sending the request.
     */
    private final IWXAPI api;

    public WeixinPayment(Context context, OnPayResultListener listener, PaymentGroup group, String channelCode,
                         ViewGroup layout, ImageView checkIcon, IWXAPI api) {
        super(context, listener, group, channelCode, layout, checkIcon);
        this.api = api;
    }

    @Override
    public void pay(OrderPrepayResp resp) {
        // The check runs before any server call; if WeChat is missing, a toast is shown and the
        // method returns without a request or a result.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "请先安装微信,才能使用微信支付");
            return;
        }
        final String paymentId = resp.getRst().payment_id;
        // The payment id comes from the cashier's prepay answer; the server answers with the
        // fields the WeChat request needs.
        TsOrderApi.getInstance().order_wxPay(getClass(), paymentId, new HttpCallBackBiz<WxPayResp>() {
            @Override
            public void onSuccess(WxPayResp result) {
                WxPayResp.WxPayModel rst = result.getRst();
                // Each field is copied exactly as the server sent it, since the server's signature
                // covers these values.
                PayReq req = new PayReq();
                req.appId = rst.getAppid();
                req.partnerId = rst.getPartnerid();
                req.prepayId = rst.getPrepayid();
                req.nonceStr = rst.getNoncestr();
                req.timeStamp = rst.getTimestamp();
                // The server's package field arrives as package_s and goes into packageValue.
                req.packageValue = rst.getPackage_s();
                req.sign = rst.getSign();
                // The invocation is recorded only once the server has answered, just before WeChat
                // is opened.
                CashierAct.collectPayInvoke(context, paymentId, channelCode);
                api.sendReq(req);
            }

            @Override
            public void onFail(Exception e) {
                // Only business errors show their message, but onPayFail is called for every
                // failure.
                if (e instanceof BizException) {
                    ToastUtils.showToast(context, e.getMessage());
                }
                resultListener.onPayFail();
            }
        });
    }
}
