package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.ShanbaitiaoWebViewAct;
import com.belvitix.customer.util.Utils;

/**
 * The old cashier's Shanbaitiao (instalment credit) channel: a web cashier. The server's prepay
 * answer carries the form to post (prepay); ShanbaitiaoWebViewAct posts it to the gateway.
 */
public class ShanbaitiaoPayment extends PaymentItem {

    public ShanbaitiaoPayment(Context context, OnPayResultListener listener, PaymentGroup group, String key,
                              ViewGroup layout, ImageView icon) {
        super(context, listener, group, key, layout, icon);
    }

    @Override
    public void pay(OrderPrepayResp data) {
        String postStr = data.getRst().prepay;
        if (TextUtils.isEmpty(postStr)) {
            Utils.showToast(context, "支付数据异常");
            resultListener.onPayFailure();
            return;
        }
        Intent intent = new Intent(context, ShanbaitiaoWebViewAct.class);
        intent.putExtra("url", com.belvitix.customer.biz.sdk.tradeandorder.trade.observer.ShanbaitiaoPayment.GATEWAY_URL);
        intent.putExtra("poststr", postStr);
        context.startActivity(intent);
    }
}
