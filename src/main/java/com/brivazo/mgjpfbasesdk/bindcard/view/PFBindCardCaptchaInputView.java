/*
 * Builds its own layout in code: a numeric code field, a resend button and an OK button. sendSms
 * and bindCard both read the whole bind state from the BindCardDataKeeper singleton through
 * buildParam, so the trade mark stored when sendSms succeeds and the code stored by bindCard
 * travel in later requests. Progress and SMS capture go through the host PFBindCardIndexAct, and
 * each request hides the progress on both success and failure. A successful bind opens the success
 * result page and posts PFBindCardDoneEvent; a failed one opens the failure page only.
 */
package com.brivazo.mgjpfbasesdk.bindcard.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardIndexAct;
import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardResultAct;
import com.brivazo.mgjpfbasesdk.bindcard.api.AddCardInfoParam;
import com.brivazo.mgjpfbasesdk.bindcard.api.BindCardServiceFactory;
import com.brivazo.mgjpfbasesdk.bindcard.data.keeper.BindCardDataKeeper;
import com.brivazo.mgjpfbasesdk.bindcard.data.model.TradeMarkData;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardDoneEvent;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaButton;
import com.ixronex.mgevent.MGEvent;

/**
 * SMS code step of binding (the flipper's third child): when shown it asks the bank to send the
 * code to the card's phone, takes the code (typed, or filled from a received SMS), then binds the
 * card and opens the result page. It must be inflated with a PFBindCardIndexAct context.
 */
public class PFBindCardCaptchaInputView extends LinearLayout implements OnViewAttachedToFlipperListener {

    /** result page types of PFBindCardResultAct */
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAIL = 1;

    private final EditText mCaptchaEt;
    private final PFCaptchaButton mResendBtn;
    private final Button mNextBtn;

    public PFBindCardCaptchaInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCaptchaEt = new EditText(context);
        mCaptchaEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(mCaptchaEt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mResendBtn = new PFCaptchaButton(context);
        addView(mResendBtn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mNextBtn = new Button(context);
        mNextBtn.setText(android.R.string.ok);
        addView(mNextBtn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Resending runs the same request as showing the step.
        mResendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
        mNextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCard();
            }
        });
    }

    @Override
    public void onViewAttached() {
        // Clears any code from an earlier attempt so it is not submitted with the newly requested
        // SMS.
        mCaptchaEt.setText("");
        sendSms();
    }

    /**
     * Fills in the code from an SMS that arrived while the step waited for it.
     */
    public void handleCaptchaReceivedEvent(SMSCaptchaUtils.CaptchaReceivedEvent event) {
        // Null events and empty codes are ignored, leaving whatever the user typed.
        if (event != null && !TextUtils.isEmpty(event.captcha)) {
            mCaptchaEt.setText(event.captcha);
            // Puts the cursor after the filled code so further typing appends.
            mCaptchaEt.setSelection(event.captcha.length());
        }
    }

    private PFBindCardIndexAct getAct() {
        // Throws ClassCastException when the view's context is anything else, including a wrapper
        // around that activity.
        return (PFBindCardIndexAct) getContext();
    }

    private AddCardInfoParam buildParam() {
        // Built fresh on every call, so it carries whatever the keeper holds at that moment.
        BindCardDataKeeper keeper = BindCardDataKeeper.ins();
        return new AddCardInfoParam.AddCardInfoBuilder()
                .bankId(keeper.getBankId())
                .cardNo(keeper.getCardNo())
                .cardType(keeper.getCardType())
                .cardHolderName(keeper.getCardHolderName())
                .certNo(keeper.getCertNo())
                .mobile(keeper.getMobile())
                .effectMonth(keeper.getEffectMonth())
                .effectYear(keeper.getEffectYear())
                .secNo(keeper.getCvv())
                .outPayId(keeper.getOutPayId())
                .tradeMark(keeper.getTradeMark())
                .verifyCode(keeper.getVerifyCode())
                .pwd(keeper.getPwd())
                .build();
    }

    final void sendSms() {
        // Progress, SMS capture and the resend button all start before the request is sent, not
        // when it answers.
        getAct().showProgressWhenSubmitted();
        getAct().startReceiveCaptcha();
        mResendBtn.start();
        // The service implementation is picked by the keeper's biz source.
        BindCardServiceFactory.getService(BindCardDataKeeper.ins().getBizSource())
                .sendSms(buildParam(), TradeMarkData.class, new UICallback<TradeMarkData>() {
                    @Override
                    public void onSuccess(TradeMarkData data) {
                        getAct().hideProgress();
                        // Stored in the keeper so the later pay request's buildParam includes it.
                        BindCardDataKeeper.ins().setTradeMark(data.getResult().getTradeMark());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure only hides progress; any earlier trade mark stays and no message
                        // is shown here.
                        getAct().hideProgress();
                    }
                });
    }

    final void bindCard() {
        // Surrounding spaces are dropped; an empty result sends nothing and gives no feedback.
        String code = mCaptchaEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Must be stored before buildParam runs, as the pay request reads the code from the
        // keeper.
        BindCardDataKeeper.ins().setVerifyCode(code);
        getAct().showProgressWhenSubmitted();
        BindCardServiceFactory.getService(BindCardDataKeeper.ins().getBizSource())
                .pay(buildParam(), new RawCallback() {
                    @Override
                    public void onSuccess(String response) {
                        getAct().hideProgress();
                        PFBindCardResultAct.start(getContext(), RESULT_SUCCESS);
                        // Posted after the result page is started; the bind card pages close on
                        // this event.
                        MGEvent.getBus().post(new PFBindCardDoneEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getAct().hideProgress();
                        // No done event on failure, so the bind card pages stay open.
                        PFBindCardResultAct.start(getContext(), RESULT_FAIL);
                    }
                });
    }
}
