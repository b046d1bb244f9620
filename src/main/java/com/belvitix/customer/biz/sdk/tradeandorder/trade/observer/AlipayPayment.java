/*
 * Pays one cashier order with Alipay in three steps. pay first asks the server for the signed
 * order string, recording the payment invocation once it arrives. It then runs the blocking Alipay
 * SDK call on a new thread. Finally it posts the SDK's answer back to the main thread, where
 * getResultStatus extracts the status code and onAlipayResult turns it into a toast and the bus
 * result from PaymentItem.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.observer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.CashierAct;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.AliClientPayFirstResp;

/**
 * Alipay app pay (successor of biz.trade.AlipayPayment): the server signs the order string
 * (/user/order/alipayInfo for the prepay's payment id), the Alipay SDK pays it off the main
 * thread, and its resultStatus becomes the cashier's result: 9000 paid, 8000 being confirmed
 * (counted as paid, as before), 6001 cancelled by the user (no result), anything else failed.
 */
public class AlipayPayment extends PaymentItem {

    public AlipayPayment(Context context, OnPayResultListener listener, PaymentGroup group, String channelCode,
                         ViewGroup layout, ImageView checkIcon) {
        super(context, listener, group, channelCode, layout, checkIcon);
    }

    @Override
    public void pay(OrderPrepayResp resp) {
        // Made final so the callbacks below can use it for collectPayInvoke.
        final String paymentId = resp.getRst().payment_id;
        TsOrderApi.getInstance().order_aliClient(getClass(), paymentId, new HttpCallBackBiz<AliClientPayFirstResp>() {
            @Override
            public void onSuccess(AliClientPayFirstResp result) {
                final String orderInfo = result.getRst().getValue();
                // The invocation is recorded only after the server has answered, just before the
                // SDK starts.
                CashierAct.collectPayInvoke(context, paymentId, channelCode);
                // Created here so the SDK's answer can be handled back on the main thread, where
                // toasts and the bus post run.
                final Handler main = new Handler(Looper.getMainLooper());
                // PayTask.pay blocks until the user leaves Alipay, so it runs on its own thread
                // rather than the main one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The context must be an Activity, or this cast throws on the worker
                        // thread.
                        final String answer = new PayTask((Activity) context).pay(orderInfo);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                onAlipayResult(getResultStatus(answer));
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFail(Exception e) {
                // Only server business errors show their message; other failures stay silent, but
                // the listener is told in every case.
                if (e instanceof BizException) {
                    ToastUtils.showToast(context, e.getMessage());
                }
                resultListener.onPayFail();
            }
        });
    }

    final void onAlipayResult(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            ToastUtils.showToast(context, "支付成功");
            postPayResult("success", resultStatus);
        } else if ("8000".equals(resultStatus)) {
            ToastUtils.showToast(context, "支付结果确认中");
            postPayResult("success", resultStatus);
        } else if ("6001".equals(resultStatus)) {
            ToastUtils.showToast(context, "付款已取消");
        } else {
            ToastUtils.showToast(context, "支付失败");
            postPayResult("fail", resultStatus);
        }
    }

    /** The value of resultStatus={...} in the SDK's answer; "" when there is none. */
    static String getResultStatus(String answer) {
        // A null or empty answer gives "", which matches no known code, so onAlipayResult shows
        // failure and posts "fail".
        if (TextUtils.isEmpty(answer)) {
            return "";
        }
        // Example: "resultStatus={9000};memo={};result={...}" splits into three parts; the first
        // one starting with resultStatus= gives "{9000}", which becomes "9000".
        for (String part : answer.split(";")) {
            if (part.startsWith("resultStatus=")) {
                String value = part.substring("resultStatus=".length());
                // Braces are stripped only when both are present; a bare value is returned as it
                // is.
                if (value.startsWith("{") && value.endsWith("}")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return "";
    }
}
