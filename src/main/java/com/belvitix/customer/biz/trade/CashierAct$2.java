/*
 * Listener for the order's expiry countdown: each tick copies the countdown text to the cashier,
 * and at the end the order is marked expired and the pay button is locked for good.
 */
package com.belvitix.customer.biz.trade;

import com.ixronex.utils.TsCountDown.CounterDownListener;

class CashierAct$2 implements CounterDownListener
{
    final CashierAct activity;

    CashierAct$2(CashierAct cashierAct)
    {
        this.activity = cashierAct;
    }

    public void onFinish()
    {
        this.activity.mTvCountDown.setText("交易已结束");
        this.activity.expired = true;
        // The pay lockout timer is cancelled first; otherwise its onFinish would later re-enable
        // the pay button after expiry.
        this.activity.payCountDownTimer.cancel();
        // Dropping the listener also stops a failed prepay from re-enabling the button, since that
        // path checks hasOnClickListeners.
        this.activity.mBtnPay.setOnClickListener(null);
        this.activity.mBtnPay.setEnabled(false);
        this.activity.mBtnPay.setText("去支付");
        this.activity.mBtnPay.setBackgroundColor(-6645094);
    }

    public void onTick(String text)
    {
        this.activity.mTvCountDown.setText(text);
    }
}
