/*
 * Click handler of the pay button: it disables the button behind the 30-second pay timer, asks the
 * API for prepay data for this order, and records a tracking event keyed by the order detail id.
 * The reply goes to CashierAct$3$1, which pays with the selected method or unlocks the button on
 * failure.
 */
package com.belvitix.customer.biz.trade;

import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;

import java.util.HashMap;
import java.util.Map;

class CashierAct$3 implements View.OnClickListener
{
    final CashierAct activity;

    CashierAct$3(CashierAct cashierAct)
    {
        this.activity = cashierAct;
    }

    public void onClick(View view)
    {
        this.activity.showProgressDialog("请等待...");
        this.activity.mBtnPay.setEnabled(false);
        this.activity.mBtnPay.setBackgroundColor(-6645094);
        // Cancel then start restarts the lockout at a full 30 seconds even if an earlier run is
        // still ticking.
        this.activity.payCountDownTimer.cancel();
        this.activity.payCountDownTimer.start();
        TSAppUtil.app.getApi().order_payNew(getClass(), this.activity.order.getId(), new CashierAct$3$1(this));
        Map<String, String> map = new HashMap<>();
        map.put("payid", this.activity.order.getOrderDetailId());
        CollectUserData.trackWithUser(this.activity, "10112", "去支付", map);
    }
}
