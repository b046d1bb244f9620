/*
 * Base class for a payment method run from a CashierDeskLikeAct. A subclass is built with a
 * PayBaseParam, and the caller starts it with pay(). Subclasses that need a password continue in
 * payOnPwdInputRight. Every outcome goes through notifyPaymentResult, which posts success or fail
 * Intents on the MGEvent bus and forwards the result to the pay listener held by SDKDataKeeper.
 * pay() is the only abstract method; payOnPwdInputRight and release do nothing here.
 */
package com.brivazo.mgjpaysdk.pay;

import android.content.Context;
import android.content.Intent;

import com.ixronex.mgevent.MGEvent;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.keeper.SDKDataKeeper;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;

import java.io.Serializable;
import java.util.HashMap;

public abstract class Payment {

    public static class PayBaseParam implements Serializable {

        public final String pid;
        public final String payId;
        public final int modou;
        public final String partnerId;

        /**
         * Shorter constructors chain down with modou 0 and a default partnerId.
         */
        public PayBaseParam(String pid, String payId) {
            this(pid, payId, 0);
        }

        public PayBaseParam(String pid, String payId, int modou) {
            this(pid, payId, modou, "");
        }

        public PayBaseParam(String pid, String payId, int modou, String partnerId) {
            this.pid = pid;
            this.payId = payId;
            this.modou = modou;
            this.partnerId = partnerId;
        }

        /**
         * Builds the request parameters sent with payment calls. modou is sent as its decimal
         * string, so 30 becomes "30".
         */
        public HashMap<String, String> toMap() {
            final HashMap<String, String> params = new HashMap<>();
            params.put("_pid", pid);
            params.put("payId", payId);
            params.put("modouUse", String.valueOf(modou));
            params.put("partnerId", partnerId);
            return params;
        }

    }

    public CashierDeskLikeAct mAct;
    protected PayBaseParam mParam;
    protected String mPwd;

    public Payment(CashierDeskLikeAct act, PayBaseParam param) {
        mAct = act;
        mParam = param;
    }

    public abstract void pay();

    public void payOnPwdInputRight(String pwd) {

    }

    /**
     * A result whose status is neither SUCCESS nor FAIL posts no bus event but still reaches the
     * listener. A null result shows a toast and posts a failure, and the listener is never called.
     */
    public void notifyPaymentResult(Context payInitiator, PaymentResult result) {
        if (result != null) {
            if (result.resultStatus == ResultStatus.SUCCESS) {
                postPaySuccessEvent();
            } else if (result.resultStatus == ResultStatus.FAIL) {
                postPayFailEvent();
            }
            SDKDataKeeper.ins().invokeOnPayListener(payInitiator, result);
        } else {
            PinkToast.makeText(payInitiator, R.string.paysdk_pay_result_unknown_when_recreated,
                               0).show();
            postPayFailEvent();
        }
    }

    private void postPaySuccessEvent() {
        final Intent pay = new Intent();
        pay.setAction("paysdk_action_success");
        MGEvent.getBus().post(pay);
    }

    private void postPayFailEvent() {
        final Intent pay = new Intent();
        pay.setAction("paysdk_action_fail");
        MGEvent.getBus().post(pay);
    }

    /**
     * Hook for subclasses to free resources; the base class holds none.
     */
    public void release() {

    }

}
