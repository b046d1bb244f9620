package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvitix.customer.api.resp.OrderPrepayResp;

/**
 * One pay channel of the old cashier (CashierAct): its row (tapping it selects the channel in its
 * group), the check mark shown while it is selected, and pay(), which hands the server's prepay
 * answer to the channel. The channels report their result on the bus ("action_pay_result").
 */
public abstract class PaymentItem {

    /** The cashier's side of a payment. */
    public interface OnPayResultListener {
        void onPaySuccess();

        void onPayFailure();
    }

    protected final Context context;
    protected final OnPayResultListener resultListener;
    protected final PaymentGroup group;
    /** The channel key that PaymentGroup.select takes. */
    protected final String key;
    protected final ImageView icon;

    public PaymentItem(Context context, OnPayResultListener listener, PaymentGroup group, String key,
                       ViewGroup layout, ImageView icon) {
        this.context = context;
        this.resultListener = listener;
        this.group = group;
        this.key = key;
        this.icon = icon;
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaymentItem.this.group.select(PaymentItem.this.key);
                }
            });
        }
    }

    public String getKey() {
        return key;
    }

    void setSelected(boolean selected) {
        if (icon != null) {
            icon.setSelected(selected);
        }
    }

    /** Starts paying with the prepay answer the server gave. */
    public abstract void pay(OrderPrepayResp data);
}
