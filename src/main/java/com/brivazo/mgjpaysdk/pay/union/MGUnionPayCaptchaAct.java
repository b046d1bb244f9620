/*
 * Runs the SMS-code step and result polling for a bound UnionPay card, sharing every value through
 * UpDataKeeper. sendSMS picks a first send or a resend by whether a trade mark is kept. pay()
 * starts the payment; queryResult then polls on mHandler, adding each server delay to delaySum
 * until a zero delay or maxDelay ends it. Every outcome goes through finishWith.
 */
package com.brivazo.mgjpaysdk.pay.union;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.UnionPaymentService;
import com.brivazo.mgjpaysdk.data.AsyncResultData;
import com.brivazo.mgjpaysdk.data.TradeMarkData;
import com.brivazo.mgjpaysdk.data.keeper.UpDataKeeper;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpfbasesdk.utils.OnTextChangedListener;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaButton;
import com.ixronex.mgevent.MGEvent;
import com.squareup.otto.Subscribe;

/**
 * UnionPay with a card the user bound before (opened from MGUnionPayCardListAct after the
 * pre-order): the SMS code goes to the card's phone when the page opens; with the code the
 * payment is made and its result polled, as MGUnionPayCardInfoAct does for a new card.
 */
public class MGUnionPayCaptchaAct extends MGUnionPayBaseAct {

    static Handler mHandler = new Handler();

    private EditText mCaptchaEt;
    private PFCaptchaButton mSendBtn;
    private Button mNextBtn;
    /**
     * delaySum adds up every queryDelay so far (the first from cardPay, then one per poll);
     * maxDelay is the budget from cardPay's maxQueryDelay.
     */
    int delaySum = 0;
    int maxDelay = 0;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MGUnionPayCaptchaAct.class));
    }

    @Override
    protected int getContentLayout() {
        return com.belvitix.customer.R.layout.paysdk_up_captcha_act;
    }

    @Override
    protected void setupSubViews() {
        ((TextView) mLayoutBody.findViewById(com.belvitix.customer.R.id.up_captcha_card_name_tv))
                .setText(UpDataKeeper.ins().getFullBankName(this));
        ((TextView) mLayoutBody.findViewById(com.belvitix.customer.R.id.up_captcha_card_num_tv))
                .setText(UpDataKeeper.ins().cardNo);
        mCaptchaEt = (EditText) mLayoutBody.findViewById(com.belvitix.customer.R.id.up_captcha_et);
        mSendBtn = (PFCaptchaButton) mLayoutBody.findViewById(R.id.up_captcha_send_btn);
        mNextBtn = (Button) mLayoutBody.findViewById(R.id.next_btn);
        UpDataKeeper.ins().verfyCodeTryCount = 0;

        mNextBtn.setEnabled(false);
        mCaptchaEt.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mNextBtn.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMS();
            }
        });
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cardPay gets only a callback, so the trimmed code is left in UpDataKeeper just
                // before pay() runs.
                UpDataKeeper.ins().verifyCode = mCaptchaEt.getText().toString().trim();
                pay();
            }
        });
        sendSMS();
    }

    final void sendSMS() {
        showProgress();
        // Listening for the incoming SMS starts before the request, so a code that arrives quickly
        // can still be filled in by onCaptchaReceivedEvent.
        startReceiveCaptcha();
        UICallback<TradeMarkData> callback = new UICallback<TradeMarkData>() {
            @Override
            public void onSuccess(TradeMarkData tradeMarkData) {
                hideProgress();
                mSendBtn.start();
                // Keeping the trade mark makes the next tap of mSendBtn a resend through
                // sendSmsAgainInCard.
                UpDataKeeper.ins().tradeMark = tradeMarkData.getResult().getTradeMark();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideProgress();
            }
        };
        UpDataKeeper keeper = UpDataKeeper.ins();
        // An empty tradeMark selects a first send; once a send has succeeded, later taps resend
        // with the kept trade mark.
        if (TextUtils.isEmpty(keeper.tradeMark)) {
            UnionPaymentService.getInstance(this).sendSmsInCard(keeper.bindId, keeper.payId, keeper.outPayId, callback);
        } else {
            UnionPaymentService.getInstance(this).sendSmsAgainInCard(keeper.tradeMark, keeper.bindId, keeper.payId,
                    keeper.outPayId, callback);
        }
    }

    final void pay() {
        // Next stays disabled while the payment request runs, blocking a second submit; both
        // callbacks turn it back on.
        mNextBtn.setEnabled(false);
        showProgressWhenSubmitted();
        UnionPaymentService.getInstance(this).cardPay(new UICallback<AsyncResultData>() {
            @Override
            public void onSuccess(AsyncResultData asyncResultData) {
                mNextBtn.setEnabled(true);
                hideProgress();
                int next = asyncResultData.getResult().queryDelay;
                maxDelay = asyncResultData.getResult().maxQueryDelay;
                // The first delay counts toward the budget before any wait; e.g. queryDelay 2000
                // with maxQueryDelay 6000 gives delaySum 2000 and a first poll after 2000 ms.
                delaySum += next;
                queryResult(next);
            }

            @Override
            public void onFailure(int code, String msg) {
                mNextBtn.setEnabled(true);
                hideProgress();
                finishWith(ResultStatus.FAIL, "paysdk_action_fail");
            }
        });
    }

    /**
     * Polls the result every queryDelay (from the server) until it is known or maxQueryDelay is
     * used up, which reports UNKNOW.
     */
    final void queryResult(int next) {
        // Checked before each wait: continuing the example, polls answering 2000 raise delaySum to
        // 4000, then 6000, and at 6000 >= 6000 the page reports UNKNOW without another poll.
        if (delaySum >= maxDelay) {
            PinkToast.makeText(this, R.string.paysdk_up_pay_result_unknow_toast, Toast.LENGTH_SHORT).show();
            finishWith(ResultStatus.UNKNOW, "paysdk_action_fail");
            return;
        }
        showProgress();
        // postDelayed takes milliseconds, so queryDelay is used as ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UnionPaymentService.getInstance(MGUnionPayCaptchaAct.this).requestPayResult(new UICallback<AsyncResultData>() {
                    @Override
                    public void onSuccess(AsyncResultData asyncResultData) {
                        hideProgress();
                        int next = asyncResultData.getResult().queryDelay;
                        delaySum += next;
                        // The code treats a zero delay as success; any other value has already
                        // been added to delaySum and is waited out again.
                        if (next == 0) {
                            finishWith(ResultStatus.SUCCESS, "paysdk_action_success");
                        } else {
                            queryResult(next);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed poll ends the payment as FAIL at once, with no retry.
                        hideProgress();
                        finishWith(ResultStatus.FAIL, "paysdk_action_fail");
                    }
                });
            }
        }, next);
    }

    /**
     * Does not call finish() itself; it reports the result to the listener kept in UpDataKeeper,
     * then posts an Intent with the action, the type onEvent below subscribes to.
     */
    final void finishWith(ResultStatus status, String action) {
        UpDataKeeper.ins().invokeOnPayListener(this, new PaymentResult(status, PayType.UP_PAY));
        Intent i = new Intent();
        i.setAction(action);
        MGEvent.getBus().post(i);
    }

    @Subscribe
    public void onCaptchaReceivedEvent(SMSCaptchaUtils.CaptchaReceivedEvent event) {
        // Fills in a code only while the wait started in sendSMS is on, and stops after the first
        // one, so a later SMS cannot overwrite what the user typed.
        if (isWaitingForCaptchaEvent()) {
            String captcha = event.captcha;
            mCaptchaEt.setText(captcha);
            mCaptchaEt.setSelection(captcha == null ? 0 : captcha.length());
            stopReceiveCaptcha();
        }
    }

    @Subscribe
    public void onEvent(Intent actionName) {
        receiveEvent(actionName);
    }
}
