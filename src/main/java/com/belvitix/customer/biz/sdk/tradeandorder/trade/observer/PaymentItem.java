package com.belvitix.customer.biz.sdk.tradeandorder.trade.observer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPrepayResp;

/**
 * One pay channel of the cashier: its row (tapping it selects the channel in its group), the check
 * mark shown while it is selected, and pay(), which hands the server's prepay answer to the
 * channel. Results reach the cashier as the bus event "action_pay_result" (result, errorCode,
 * paymentChannel); a channel that fails before it could post one tells the listener directly.
 */
public abstract class PaymentItem {

    public interface OnPayResultListener {
        void onPaySuccess();

        void onPayFail();
    }

    protected final Context context;
    protected final OnPayResultListener resultListener;
    protected final PaymentGroup group;
    /** The channel key: what PaymentGroup.select takes and the server's payment type. */
    protected final String channelCode;
    protected final ViewGroup layout;
    protected final ImageView checkIcon;

    public PaymentItem(Context context, OnPayResultListener listener, PaymentGroup group, String channelCode,
                       ViewGroup layout, ImageView checkIcon) {
        this.context = context;
        this.resultListener = listener;
        this.group = group;
        this.channelCode = channelCode;
        this.layout = layout;
        this.checkIcon = checkIcon;
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaymentItem.this.group.select(PaymentItem.this.channelCode);
                }
            });
        }
    }

    public String getChannelCode() {
        return channelCode;
    }

    /** The "type" the cashier sends to /user/order/payNew: the channel key. */
    public String getPayTypeName() {
        return channelCode;
    }

    void setSelected(boolean selected) {
        if (checkIcon != null) {
            checkIcon.setSelected(selected);
        }
    }

    /** Starts paying with the prepay answer the server gave for this channel. */
    public abstract void pay(OrderPrepayResp resp);

    /** Posts the result the cashier listens for. */
    protected void postPayResult(String result, String errorCode) {
        android.content.Intent intent = new android.content.Intent("action_pay_result");
        intent.putExtra("result", result);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("paymentChannel", channelCode);
        com.taltedex.amutil.manager.TSEvent.getBus().post(intent);
    }
}
