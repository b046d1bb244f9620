/*
 * Starts shortcut payment with a new card by opening the card-number entry screen, then hides the
 * cashier's progress indicator and logs a shortcut payment statistic.
 */
package com.brivazo.mgjpaysdk.pay.shortcut;

import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.util.PFStatUtils;

public class AddCardPay extends Payment {

    public AddCardPay(CashierDeskLikeAct activity, Payment.PayBaseParam param) {
        super(activity, param);
    }

    @Override
    public void pay() {
        MGBankcardNumberAct.start(mAct);
        mAct.hideProgress();
        PFStatUtils.logPayment(PayType.SHORTCUT);
    }

}
