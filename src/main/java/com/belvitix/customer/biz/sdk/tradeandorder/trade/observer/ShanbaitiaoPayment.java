package com.belvitix.customer.biz.sdk.tradeandorder.trade.observer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.CashierAct;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.ShanbaitiaoWebViewAct;
import com.ixronex.config.TSConst;
import com.taltedex.amutil.ToastUtils;

/**
 * Shanbaitiao (instalment credit) pay: a web cashier. The server's prepay answer for this channel
 * carries the form to post (prepay); ShanbaitiaoWebViewAct posts it to the gateway and watches the
 * pages: "paySts=S" is paid, RETURN_URL without it is not.
 */
public class ShanbaitiaoPayment extends PaymentItem {

    /** Where the gateway sends the user back when the payment ends. */
    public static final String RETURN_URL = TSConst.H5_URL + "/pages/app/pay/shanbaitiao_return.html";

    /** The Shanbaitiao web cashier the form is posted to. */
    public static final String GATEWAY_URL = "https://pay.shanbaitiao.example/gateway";

    public ShanbaitiaoPayment(Context context, OnPayResultListener listener, PaymentGroup group, String channelCode,
                              ViewGroup layout, ImageView checkIcon) {
        super(context, listener, group, channelCode, layout, checkIcon);
    }

    @Override
    public void pay(OrderPrepayResp resp) {
        String postStr = resp.getRst().prepay;
        if (TextUtils.isEmpty(postStr)) {
            ToastUtils.showToast(context, "支付数据异常");
            resultListener.onPayFail();
            return;
        }
        CashierAct.collectPayInvoke(context, resp.getRst().payment_id, channelCode);
        Intent intent = new Intent(context, ShanbaitiaoWebViewAct.class);
        intent.putExtra("url", GATEWAY_URL);
        intent.putExtra("poststr", postStr);
        context.startActivity(intent);
    }
}
