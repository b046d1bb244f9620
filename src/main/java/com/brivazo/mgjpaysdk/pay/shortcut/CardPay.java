/*
 * Pays with an already bound bank card in three stages: pay() confirms that a payment password
 * exists, prePayForCard() asks the server to prepare the payment by bind id and stores the
 * returned token and flags in the shared PayDataKeeper singleton, and captchaPay() either charges
 * directly or opens the SMS captcha screen. When no password token comes back, the cashier shows
 * its password fragment and payOnPwdInputRight() resumes at captchaPay(). Each server failure only
 * hides the progress indicator, except the final charge, which also reports a failed result.
 */
package com.brivazo.mgjpaysdk.pay.shortcut;

import android.text.TextUtils;
import android.widget.Toast;

import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.BankCardInfoData;
import com.brivazo.mgjpaysdk.data.PayPasswordSetData;
import com.brivazo.mgjpaysdk.data.PayResultData;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpaysdk.util.PFStatUtils;
import com.brivazo.mgjpfbasesdk.pwd.PFSetPwdAct;

/**
 * Description: 银行卡快捷支付
 */
public class CardPay extends Payment {

    /**
     * Bind id of the stored card; an empty or null value makes pay() do nothing, not even log the
     * statistic.
     */
    private String mBindId;

    public CardPay(CashierDeskLikeAct activity, PayBaseParam param, String bindId) {
        super(activity, param);
        this.mBindId = bindId;
    }

    @Override
    public void pay() {
        if (!TextUtils.isEmpty(mBindId)) {
            PaymentService.instance(mAct).checkPasswordSet(new UICallback<PayPasswordSetData>() {
                @Override
                public void onSuccess(PayPasswordSetData payPasswordSetData) {
                    mAct.hideProgress();
                    // Without a payment password the user is sent to set one, and the payment flow
                    // stops here; nothing in this class resumes it afterwards.
                    if (payPasswordSetData.getResult().isSet) {
                        prePayForCard();
                    } else {
                        PinkToast.makeText(mAct, mAct.getString(R.string.mgjpf_pwd_not_set_note), Toast.LENGTH_SHORT).show();
                        PFSetPwdAct.start(mAct, true);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    mAct.hideProgress();
                }
            });
            PFStatUtils.logPayment(PayType.SHORTCUT);
        }
    }

    final void prePayForCard() {
        mAct.showProgressWhenSubmitted();
        PaymentService.instance(mAct).preShortcutPayById(mBindId, mParam.payId, mParam.modou, new UICallback<BankCardInfoData>() {
            @Override
            public void onSuccess(BankCardInfoData bankCardInfoData) {
                mAct.hideProgress();

                // Clears the trade mark and overwrites the keeper's payment fields, so later steps
                // such as captchaPay() read this card's values rather than those left by an
                // earlier attempt.
                PayDataKeeper.ins().tradeMark = "";
                PayDataKeeper.ins().isFreeSmsCode = bankCardInfoData.getResult().isFreeSmscode();
                PayDataKeeper.ins().outPayId = bankCardInfoData.getResult().getOutPayId();
                PayDataKeeper.ins().passwordToken = bankCardInfoData.getResult().getPasswordToken();
                PayDataKeeper.ins().setBankCardInfo(bankCardInfoData);

                //passwordToken有可能为空,为空则需要输入支付密码
                if (TextUtils.isEmpty(PayDataKeeper.ins().passwordToken)) {
                    mAct.showPwdFragment();
                } else {
                    captchaPay();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mAct.hideProgress();
            }
        });
    }

    /**
     * Reads isFreeSmsCode from PayDataKeeper, so it must run only after prePayForCard() has stored
     * it.
     */
    final void captchaPay() {
        if (PayDataKeeper.ins().isFreeSmsCode) {
            mAct.showProgressWhenSubmitted();
            PaymentService.instance(mAct).cardPay(new UICallback<PayResultData>() {
                @Override
                public void onSuccess(PayResultData payResultData) {
                    notifyPaymentResult(mAct, new PaymentResult(ResultStatus.SUCCESS, PayType.SHORTCUT));
                    mAct.hideProgress();
                }

                @Override
                public void onFailure(int code, String msg) {
                    notifyPaymentResult(mAct, new PaymentResult(ResultStatus.FAIL, PayType.SHORTCUT));
                    mAct.hideProgress();
                }
            });
        } else {
            // SMS verification is required, so the captcha screen takes over and no result is
            // reported from here.
            MGBankcardCaptchaAct.show(mAct, 1);
        }
    }

    @Override
    public void payOnPwdInputRight(String password) {
        captchaPay();
    }

}
