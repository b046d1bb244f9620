package com.belvitix.customer.biz.sdk.tradeandorder.trade.observer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.CashierAct;
import com.taltedex.amutil.ToastUtils;
import com.unionpay.UPPayAssistEx;

/**
 * UnionPay: the server's prepay answer for this channel carries the UnionPay trade number
 * (prepay), which the UnionPay plugin pays. The plugin answers the cashier through
 * onActivityResult ("pay_result"), which CashierAct turns into its result event.
 */
public class UnionPayment extends PaymentItem {

    /** "00": the UnionPay production environment. */
    static final String MODE = "00";

    public UnionPayment(Context context, OnPayResultListener listener, PaymentGroup group, String channelCode,
                        ViewGroup layout, ImageView checkIcon) {
        super(context, listener, group, channelCode, layout, checkIcon);
    }

    @Override
    public void pay(OrderPrepayResp resp) {
        String tn = resp.getRst().prepay;
        if (TextUtils.isEmpty(tn)) {
            ToastUtils.showToast(context, "支付数据异常");
            resultListener.onPayFail();
            return;
        }
        CashierAct.collectPayInvoke(context, resp.getRst().payment_id, channelCode);
        int ret = UPPayAssistEx.startPay((Activity) context, null, null, tn, MODE);
        if (ret == UPPayAssistEx.PLUGIN_NOT_FOUND) {
            ToastUtils.showToast(context, "请先安装银联支付控件");
            resultListener.onPayFail();
        }
    }
}
