/*
 * Pays through the Alipay web page rather than the SDK. pay reports the choice and asks the API
 * for a pay URL by payment_id. It then opens AlipayWebViewAct with that URL as "data". On failure
 * it shows the message of a BizException and calls onPayFailure.
 */
package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBack;
import com.belvitix.customer.api.resp.OrderPrepayResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

public class AlipayWapPayment extends PaymentItem {

    public AlipayWapPayment(Context context, OnPayResultListener result, PaymentGroup group, String payId, ViewGroup parent, ImageView icon) {
        super(context, result, group, payId, parent, icon);
    }

    @Override
    public void pay(OrderPrepayResp data) {
        CashierAct.reportPayChoice(context, "支付宝web", 3);
        TSAppUtil.app.getApi().order_aliPay(getClass(), data.getRst().payment_id, new HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The success object is cast to String; a response of any other type throws a
                // ClassCastException here.
                onPayUrl((String)o);
            }
            public void onPayUrl(String url) {
                Intent intent = new Intent(context, AlipayWebViewAct.class);
                intent.putExtra("data", url);
                intent.putExtra("title", "支付宝支付");
                // The web activity then tracks success or failure itself, so this class reports
                // nothing more after starting it.
                context.startActivity(intent);
            }
            @Override
            public void onFail(Exception e) {
                if (e instanceof BizException) {
                    Utils.showToast(context, (CharSequence) e.getMessage());
                }
                resultListener.onPayFailure();
            }
        });
    }
}
