/*
 * Runs the SMS verification step of a shortcut bank-card payment, for either a card being bound
 * now (action 0) or an already-bound card (action 1). Card and payer details are read from and
 * written to the shared PayDataKeeper singleton, which also carries the trade mark between the
 * first SMS request and any resend. Setup shows the card data and wires the captcha input; the
 * next button stores the code in PayDataKeeper and submits the payment. The payment callback
 * reports the result to SDKDataKeeper's pay listener and posts a success or fail intent on the
 * MGEvent bus, which onEvent receives to close the screen.
 */
package com.brivazo.mgjpaysdk.pay.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronex.mgevent.MGEvent;
import com.bellano.api.UICallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.activity.PaySDKBaseAct;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.data.PayResultData;
import com.brivazo.mgjpaysdk.data.TradeMarkData;
import com.brivazo.mgjpaysdk.data.keeper.PayDataKeeper;
import com.brivazo.mgjpaysdk.data.keeper.SDKDataKeeper;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpaysdk.util.PaysdkPidHolder;
import com.brivazo.mgjpfbasesdk.utils.OnTextChangedListener;
import com.brivazo.mgjpfbasesdk.utils.PFAppUtils;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaButton;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaEchoView;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class MGBankcardCaptchaAct extends PaySDKBaseAct {
    int mAction = 0;// 0： 绑卡支付，1：已绑卡支付
    private Button mNextBtn;
    private PFCaptchaButton mCaptchaBtn;
    EditText mCaptchaEt;
    PFCaptchaEchoView mCaptchaEchoView;
    private TextView mBindPhoneTv;
    private View mSmsInputLy;
    private TextView mSmsChannelTv;

    private String mSmsChannel;

    /**
     * When true, the next button clears the input instead of paying; set only from the "isDebug"
     * extra.
     */
    boolean isDebug;

    /**
     * Holds a start timestamp in milliseconds while waiting for an SMS, then briefly the elapsed
     * time when the arrival is logged, then 0.
     */
    private long smsTime;

    /**
     * Starts the screen with no SMS channel text, so the channel label stays hidden until an SMS
     * response supplies one.
     */
    public static void show(Context ctx, int action) {
        show(ctx, action, "");
    }

    public static void show(Context ctx, int action, String smsChannel) {
        show(ctx, action, smsChannel, false);
    }

    /**
     * The extra keys written here must match the ones read in initDataFromIntent.
     */
    public static void show(Context ctx, int action, String smsChannel, boolean isDebug) {
        Intent intent = new Intent(ctx, MGBankcardCaptchaAct.class);
        intent.putExtra("action", action);
        intent.putExtra("smsChannel", smsChannel);
        intent.putExtra("isDebug", isDebug);
        ctx.startActivity(intent);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // With a null intent every field keeps its default, so the screen acts as a bound-new-card
        // payment with debug off.
        if (intent != null) {
            mAction = intent.getIntExtra("action", 0);
            mSmsChannel = intent.getStringExtra("smsChannel");
            isDebug = intent.getBooleanExtra("isDebug", false);
        }
    }

    @Override
    protected int getActTitleId() {
        return R.string.paysdk_cashier_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_bank_card_captcha_act;
    }

    @Override
    protected String buildPageUrl() {
        return "mgj://pay/captcha";
    }

    @Override
    protected void setupSubViews() {
        mNextBtn = (Button) findViewById(R.id.btn_next);
        // Disabled until the captcha field holds text; the watcher in initListener toggles it
        // afterwards.
        disableNextBtn();

        mCaptchaBtn = (PFCaptchaButton) findViewById(R.id.re_get_captcha_btn);
        mCaptchaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMS(mAction);
            }
        });

        mCaptchaEt = (EditText) findViewById(R.id.captcha_et);
        // The EditText turns invisible once it holds text, so the echo view drawn over it shows
        // the digits; when emptied it becomes opaque again.
        mCaptchaEt.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = s.toString();
                mCaptchaEt.setAlpha(TextUtils.isEmpty(inputContent) ? 1f : 0f);
                mCaptchaEchoView.echo(inputContent);
            }
        });
        // Assigned after the watcher is added; this works because the watcher only reads the field
        // once the user types.
        mCaptchaEchoView = (PFCaptchaEchoView) findViewById(R.id.captcha_echo_view);

        TextView oCardType = (TextView) findViewById(R.id.tv_bank_card_name);
        oCardType.setText(PayDataKeeper.ins().getFullBankName(this));

        TextView oCardNumber = (TextView) findViewById(R.id.tv_bank_card_number);
        oCardNumber.setText(PayDataKeeper.ins().cardNo);
        mBindPhoneTv = (TextView) findViewById(R.id.tv_bank_bind_phone);
        mBindPhoneTv.setText(PayDataKeeper.ins().mobile);

        mSmsInputLy = findViewById(R.id.sms_input_ly);
        mSmsChannelTv = (TextView) findViewById(R.id.tv_sms_channel);
        mSmsChannelTv.setVisibility(View.GONE);

        initListener();

        // For action 0 no SMS request is made here: the screen only begins listening for an
        // incoming code and records the start time for the arrival log. Action 1 requests the SMS
        // at once; any other action value does neither.
        if (mAction == 0) {
            startReceiveCaptcha();
            smsTime = System.currentTimeMillis();
        } else if (mAction == 1) {
            sendSMS(mAction);
        }

        // 如果有短信通道，那么直接显示发送按钮，不需要点击发快捷支付短信了
        if (!TextUtils.isEmpty(mSmsChannel)) {
            // With a known channel the resend countdown starts and the input area appears without
            // waiting for an SMS response.
            mCaptchaBtn.start();
            mSmsChannelTv.setVisibility(View.VISIBLE);
            mSmsChannelTv.setText(mSmsChannel);
            mSmsInputLy.setVisibility(View.VISIBLE);
            mSmsInputLy.requestFocus();
        }
    }

    private void initListener() {
        mCaptchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Six characters is taken as a complete code, so the keyboard is dismissed as soon
                // as that length is reached.
                if (charSequence.length() == 6) {
                    hideKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field disables the button, so clearing the input through
                // refreshSendBtnCD also disables it.
                if (!TextUtils.isEmpty(editable.toString())) {
                    enableNextBtn();
                } else {
                    disableNextBtn();
                }
            }
        });

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDebug) {
                    // pay and the success callback read the code from PayDataKeeper rather than
                    // from the view, so it must be stored before pay is called.
                    PayDataKeeper.ins().verifyCode = mCaptchaEt.getText().toString().trim();
                    pay(mAction);
                } else {
                    refreshSendBtnCD();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the activity started with request code 1001 returns
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    /**
     * Finishes on pay success or failure and on a password-change success; the pay callback below
     * posts the first two itself, so every paid or failed attempt closes this screen.
     */
    @Subscribe
    public void onEvent(Intent event) {
        String action = event.getAction();
        if (action.equals("paysdk_action_success")
                || action.equals("paysdk_action_fail")
                || action.equals("action_modify_pwd_success")) {
            finish();
        }
    }

    @Subscribe
    public void onCaptchaReceivedEvent(SMSCaptchaUtils.CaptchaReceivedEvent event) {
        // Codes that arrive when the screen is not listening are ignored; listening starts in
        // startReceiveCaptcha and ends with stopReceiveCaptcha, so only the first code after each
        // request fills the field.
        if (isWaitingForCaptchaEvent()) {
            String captcha = event.captcha;
            mCaptchaEt.setText(captcha);
            // Puts the cursor after the inserted code, or at 0 when the event carries no code.
            mCaptchaEt.setSelection(captcha == null ? 0 : captcha.length());
            stopReceiveCaptcha();
            postSMSArriveTimeLog();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void postSMSArriveTimeLog() {
        // Turns the stored start time into elapsed milliseconds; for example, a start of 1000 and
        // arrival at 4500 gives 3500. The value is sent as a string, then reset to 0.
        smsTime = System.currentTimeMillis() - smsTime;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("time", smsTime + "");
        map.put("payId", PayDataKeeper.ins().payId);
        map.put("outPayId", PayDataKeeper.ins().outPayId);
        MGVegetaGlass.instance().event("80011", map);
        smsTime = 0;
    }

    /**
     * The request type depends on whether a trade mark is already stored: an empty one means a
     * first send, otherwise the resend call passes it back. Both outcomes hide the progress
     * indicator; success goes through handleSmsResult, while failure leaves the next button
     * disabled.
     */
    final void sendSMS(int action) {
        smsTime = System.currentTimeMillis();
        showProgress();
        startReceiveCaptcha();
        // The trade mark is set by handleSmsResult, so the first successful send switches later
        // taps of the captcha button to the resend calls.
        if (TextUtils.isEmpty(PayDataKeeper.ins().tradeMark)) {
            // Adding a new card sends the full card and holder details again, because no bind id
            // exists yet; a bound card needs only its bind id.
            if (action == 0) {
                PaymentService.instance(this)
                        .sendSmsInAddNew(PayDataKeeper.ins().payId,
                                PayDataKeeper.ins().outPayId,
                                PayDataKeeper.ins().bankId,
                                PayDataKeeper.ins().cardType,
                                PayDataKeeper.ins().mobile,
                                PayDataKeeper.ins().certNo,
                                PayDataKeeper.ins().cardNo,
                                PayDataKeeper.ins().cardHolderName,
                                PayDataKeeper.ins().secNo,
                                PayDataKeeper.ins().effectYear,
                                PayDataKeeper.ins().effectMonth,
                                new UICallback<TradeMarkData>() {
                                    @Override
                                    public void onSuccess(TradeMarkData data) {
                                        handleSmsResult(data);
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error) {
                                        hideProgress();
                                        disableNextBtn();
                                    }
                                }
                        );
            } else if (mAction == 1) {
                PaymentService.instance(this).sendSmsInCard(PayDataKeeper.ins().bindId, PayDataKeeper.ins().payId, PayDataKeeper.ins().outPayId,
                        new UICallback<TradeMarkData>() {
                            @Override
                            public void onSuccess(TradeMarkData data) {
                                handleSmsResult(data);
                            }

                            @Override
                            public void onFailure(int statusCode, String error) {
                                hideProgress();
                                disableNextBtn();
                            }
                        }
                );
            }
        } else {
            if (action == 0) {
                PaymentService.instance(this)
                        .sendSmsAgainInAddNew(PayDataKeeper.ins().tradeMark,
                                PayDataKeeper.ins().payId,
                                PayDataKeeper.ins().outPayId,
                                PayDataKeeper.ins().bankId,
                                PayDataKeeper.ins().cardType,
                                PayDataKeeper.ins().mobile,
                                PayDataKeeper.ins().certNo,
                                PayDataKeeper.ins().cardNo,
                                PayDataKeeper.ins().cardHolderName,
                                PayDataKeeper.ins().secNo,
                                PayDataKeeper.ins().effectYear,
                                PayDataKeeper.ins().effectMonth,
                                new UICallback<TradeMarkData>() {
                                    @Override
                                    public void onSuccess(TradeMarkData data) {
                                        handleSmsResult(data);
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error) {
                                        hideProgress();
                                        disableNextBtn();
                                    }
                                }
                        );
            } else if (mAction == 1) {
                PaymentService.instance(this).sendSmsAgainInCard(PayDataKeeper.ins().tradeMark, PayDataKeeper.ins().bindId, PayDataKeeper.ins().payId, PayDataKeeper.ins().outPayId,
                        new UICallback<TradeMarkData>() {
                            @Override
                            public void onSuccess(TradeMarkData data) {
                                handleSmsResult(data);
                            }

                            @Override
                            public void onFailure(int statusCode, String error) {
                                hideProgress();
                                disableNextBtn();
                            }
                        }
                );

            }
        }
    }

    final void disableNextBtn() {
        mNextBtn.setEnabled(false);
    }

    final void enableNextBtn() {
        mNextBtn.setEnabled(true);
    }

    /**
     * Clearing the text fires both watchers, which disable the next button and make the EditText
     * opaque again.
     */
    final void refreshSendBtnCD() {
        mCaptchaEt.setText("");
    }

    /**
     * Runs only after a successful send: it restarts the countdown, stores the trade mark that
     * later resends need, reveals the input area and shows the channel description when one is
     * present.
     */
    final void handleSmsResult(TradeMarkData data) {
        hideProgress();
        mCaptchaBtn.start();
        PayDataKeeper.ins().tradeMark = data.getResult().getTradeMark();

        mSmsInputLy.setVisibility(View.VISIBLE);
        mSmsInputLy.requestFocus();
        if (!TextUtils.isEmpty(data.getResult().getChannelDes())) {
            mSmsChannelTv.setVisibility(View.VISIBLE);
            mSmsChannelTv.setText(data.getResult().getChannelDes());
        }

        showKeyboard();
    }

    final void pay(int action) {
        // An empty pay id in PayDataKeeper means the payment data is no longer present, so the
        // user is told and the screen closes without submitting.
        if (TextUtils.isEmpty(PayDataKeeper.ins().payId)) {
            showToast(getString(R.string.paysdk_pay_status_invalid_when_recreated));
            finish();
        } else {
            // The button stays disabled while the request runs; the callback enables it again on
            // both success and failure.
            disableNextBtn();
            showProgressWhenSubmitted();
            if (action == 0) {
                // The event type is chosen by the current pid: "fund", "0" and any other value
                // each log a different label before a new card is bound and paid.
                if ("fund".equals(PaysdkPidHolder.pid())) {
                    MGVegetaGlass.instance().event("80005", "type", "fund_buy_bind_card");
                } else if("0".equals(PaysdkPidHolder.pid())) {
                    MGVegetaGlass.instance().event("80005", "type", "pay_bind_card");
                } else {
                    MGVegetaGlass.instance().event("80005", "type", "pay_other_bind_card");
                }
                PaymentService.instance(this).addCardPay(mPayCallBack);
            } else if (action == 1) {
                PaymentService.instance(this).cardPay(mPayCallBack);
            }
        }
    }

    /**
     * Shared by addCardPay and cardPay, so the same reporting follows both payment kinds.
     */
    UICallback<PayResultData> mPayCallBack = new UICallback<PayResultData>() {
        @Override
        public void onSuccess(PayResultData data) {
            // Only inside the host client is the entered verification code passed to installDC
            // together with "4".
            if (PFAppUtils.isMGJClient()) {
                PFAppUtils.installDC("4", PayDataKeeper.ins().verifyCode);
            }

            if ("fund".equals(PaysdkPidHolder.pid())) {
                MGVegetaGlass.instance().event("80001", "type", "fund_buy_bind_card");
            } else if("0".equals(PaysdkPidHolder.pid())) {
                MGVegetaGlass.instance().event("80001", "type", "pay_bind_card");
            } else {
                MGVegetaGlass.instance().event("80001", "type", "pay_other_bind_card");
            }
            enableNextBtn();
            hideProgress();
            // The listener is told first, then the success intent on the bus makes onEvent finish
            // this screen.
            SDKDataKeeper.ins().invokeOnPayListener(
                    MGBankcardCaptchaAct.this,
                    new PaymentResult(ResultStatus.SUCCESS, PayType.SHORTCUT)
            );
            Intent intent = new Intent();
            intent.setAction("paysdk_action_success");
            MGEvent.getBus().post(intent);
        }

        @Override
        public void onFailure(int statusCode, String error) {
            enableNextBtn();
            hideProgress();
            // For status 672001 the input is cleared and the screen stays open so a new code can
            // be entered; no result is reported.
            if (statusCode ==672001) {
                refreshSendBtnCD();
            } else {
                // The error text "unknow" maps to an UNKNOW result and any other failure to FAIL;
                // both post the fail intent that closes the screen.
                if ("unknow".equals(error)) {
                    SDKDataKeeper.ins().invokeOnPayListener(
                            MGBankcardCaptchaAct.this,
                            new PaymentResult(ResultStatus.UNKNOW, PayType.SHORTCUT));
                    Intent intent = new Intent();
                    intent.setAction("paysdk_action_fail");
                    MGEvent.getBus().post(intent);
                } else {
                    SDKDataKeeper.ins().invokeOnPayListener(
                            MGBankcardCaptchaAct.this,
                            new PaymentResult(ResultStatus.FAIL, PayType.SHORTCUT)
                    );
                    Intent intent = new Intent();
                    intent.setAction("paysdk_action_fail");
                    MGEvent.getBus().post(intent);
                }
            }
        }
    };
}
