package com.belvitix.customer.biz.trade;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.OrderPrepayResp;

class CashierAct$3$1 extends HttpCallBackBiz
{
    final CashierAct$3 outer;

    CashierAct$3$1(CashierAct$3 listener)
    {
        this.outer = listener;
    }

    /**
     * The prepay response goes to whichever method is selected when it arrives, not when pay was
     * tapped.
     */
    public void handlePrepayResult(OrderPrepayResp response)
    {
        this.outer.activity.hiddenProgressDialog();
        this.outer.activity.paymentGroup.getSelected().pay(response);
    }

    /**
     * A failed request ends the lockout early and re-enables pay while it still has a click listener,
     * so the user can retry at once.
     */
    public void onFail(Exception e)
    {
        this.outer.activity.hiddenProgressDialog();
        this.outer.activity.payCountDownTimer.cancel();
        if (this.outer.activity.mBtnPay.hasOnClickListeners())
        {
            this.outer.activity.mBtnPay.setEnabled(true);
            this.outer.activity.mBtnPay.setText("去支付");
            this.outer.activity.mBtnPay.setBackgroundColor(this.outer.activity.getResources().getColor(2131427519));
        }
    }

    public void onSuccess(BaseResp response)
    {
        handlePrepayResult((OrderPrepayResp)response);
    }
}
