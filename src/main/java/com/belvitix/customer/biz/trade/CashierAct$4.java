/*
 * Pay-button lockout timer: while it runs, the button shows the seconds left and stays disabled;
 * when it ends, the button is enabled again with its normal text and colour.
 */
package com.belvitix.customer.biz.trade;

import android.os.CountDownTimer;

class CashierAct$4 extends CountDownTimer
{
    final CashierAct activity;

    CashierAct$4(CashierAct cashierAct, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = cashierAct;
    }

    public void onFinish()
    {
        this.activity.mBtnPay.setEnabled(true);
        this.activity.mBtnPay.setText("去支付");
        this.activity.mBtnPay.setBackgroundColor(this.activity.getResources().getColor(2131427519));
    }

    public void onTick(long millisUntilFinished)
    {
        // Whole seconds by integer division, e.g. 29500 ms left shows as 29.
        this.activity.mBtnPay.setText("支付中(" + millisUntilFinished / 1000L + "秒)");
        this.activity.mBtnPay.setEnabled(false);
    }
}
