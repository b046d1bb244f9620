/*
 * Pays from an in-app account in two phases. pay() first asks PaymentService whether a payment
 * password is set. If it is, pay() opens the password fragment; if not, it sends the user to
 * PFSetPwdAct. Once the password is accepted, payOnPwdInputRight submits the direct payment with
 * the subtype's integer code and the base parameters. The shared callback turns either outcome
 * into a PaymentResult for notifyPaymentResult and then hides the progress indicator.
 */
package com.brivazo.mgjpaysdk.pay.direct;

import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.MoguPayResult;
import com.brivazo.mgjpaysdk.data.PayPasswordSetData;
import com.brivazo.mgjpaysdk.pay.PayTypeInt;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.pay.Payment.PayBaseParam;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpaysdk.util.PFStatUtils;
import com.brivazo.mgjpfbasesdk.pwd.PFSetPwdAct;

public class MGDirectPay extends Payment {

    /**
     * One callback instance serves every submission. The MoguPayResult body is ignored; only
     * success or failure counts.
     */
    private UICallback mDirectPayUICallback = new UICallback<MoguPayResult>() {

        @Override
        public void onSuccess(MoguPayResult result) {
            onDirectPayFinished(ResultStatus.SUCCESS);
        }

        @Override
        public void onFailure(int code, String msg) {
            // The failure code and message are dropped, so the listener sees only FAIL.
            onDirectPayFinished(ResultStatus.FAIL);
        }

        private void onDirectPayFinished(ResultStatus result){
            notifyPaymentResult(mAct, new PaymentResult(result, getSubtype()));
            mAct.hideProgress();
        }
    };
    protected PayType mSubtype;

    public MGDirectPay(CashierDeskLikeAct act, PayBaseParam param, PayType subtype) {
        super(act, param);
        mSubtype = subtype;
    }

    public PayType getSubtype() {
        return mSubtype;
    }

    @Override
    public void pay() {
        // 直接支付前需要判断是否设置支付密码,如果未设置需要引导到设置支付密码页设置
        PaymentService.instance(mAct).checkPasswordSet(new UICallback<PayPasswordSetData>() {
            @Override
            public void onSuccess(PayPasswordSetData data) {
                mAct.hideProgress();
                if(data.getResult().isSet) {
                    mAct.showPwdFragment();
                } else {
                    PinkToast.makeText(mAct, mAct.getString(R.string.mgjpf_pwd_not_set_note), 0).show();
                    PFSetPwdAct.start(mAct, true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // When the check fails, the progress indicator is hidden and no message is shown.
                mAct.hideProgress();
            }
        });
        // Logging runs as soon as the check request is sent, before its answer arrives.
        PFStatUtils.logPayment(getSubtype());
    }

    @Override
    public void payOnPwdInputRight(String pwd) {
        // Progress is shown before submitting, and the shared callback hides it on either outcome.
        mAct.showProgressWhenSubmitted();
        int payType = getIntType();
        PaymentService.instance(mAct).moguDirectPay(payType, mParam.toMap(), pwd, mDirectPayUICallback);
    }

    /**
     * Any subtype other than MAILO or FUND, BALANCE included, maps to PayTypeInt.BALANCE; for
     * example, FUND gives 2.
     */
    public int getIntType() {
        switch (getSubtype()) {
            case MAILO:
                return PayTypeInt.MAILO;
            case FUND:
                return PayTypeInt.FUND;
            case BALANCE:
            default:
                return PayTypeInt.BALANCE;
        }
    }

}
