/*
 * Hands checkout over to a screen reached through a URL: pay opens the checkout data's pay URL,
 * closes the cashier activity, posts an "action_success" intent on the event bus and logs the
 * payment type, without waiting for any result.
 */
package com.brivazo.mgjpaysdk.pay.third;

import android.content.Intent;

import com.ixronex.mgevent.MGEvent;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.util.PFStatUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

public class MyManPay extends Payment{

    private CheckoutDataV4.Data paymentData;
    
    public MyManPay(CashierDeskLikeAct act, PayBaseParam param, CheckoutDataV4.Data paymentData) {
        super(act, param);
        this.paymentData = paymentData;
    }

    @Override
    public void pay() {
        PFUriToActUtils.toUriAct(mAct, paymentData.getPayUrl());
        // The cashier activity is finished right after the URL target is launched, so control does
        // not come back to it.
        mAct.finish();
        Intent intent = new Intent();
        intent.setAction("action_success");
        MGEvent.getBus().post(intent);
        PFStatUtils.logPayment(PayType.MY_MAN_PAY);
    }
}
