/*
 * Runs the UnionPay add-card screen where the user enters a phone number, an SMS captcha and, for
 * credit cards, a CVV and expiry, then pays and polls for the result. Card details are read from
 * the UpDataKeeper singleton, and validated input is written back to it before every network call.
 * sendSMS must succeed first, because its reply stores the trade mark that the Next button
 * requires. pay() then calls addCardPay, and queryResult re-polls requestPayResult after
 * server-given delays until a zero delay (success), a failure, or the accumulated delay reaching
 * the server's maximum (unknown). Each outcome goes to the pay listener and is posted as an Intent
 * action on the MGEvent bus.
 */
package com.brivazo.mgjpaysdk.pay.union;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.mgevent.MGEvent;
import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.adapter.SimpleSpinnerAdapter;
import com.brivazo.mgjpaysdk.api.UnionPaymentService;
import com.brivazo.mgjpaysdk.data.AsyncResultData;
import com.brivazo.mgjpaysdk.data.TradeMarkData;
import com.brivazo.mgjpaysdk.data.keeper.UpDataKeeper;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaButton;
import com.brivazo.mgjpfbasesdk.widget.PFDialog;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on inherited members it does not declare: mLayoutBody, the progress and keyboard helpers,
 * the captcha-wait helpers and receiveEvent.
 */
public class MGUnionPayCardInfoAct extends MGUnionPayBaseAct {

    private TextView mCardNameTv;
    private TextView mCardNoTv;
    private EditText mPhoneEt;
    EditText mCaptchaEt;
    PFCaptchaButton mSendBtn;
    private RelativeLayout mCvvLy;
    private EditText mCvvEt;
    private ImageView mCvvHelpIv;
    private LinearLayout mExpireLy;
    private ImageView mExpireHelpIv;
    private Spinner mMonthSpinner;
    private Spinner mYearSpinner;
    private Button mNextBtn;
    private PFDialog mCvvDialog;
    private PFDialog mExpireDialog;
    /**
     * Holds the wall-clock time when sendSMS was clicked. postSMSArriveTimeLog replaces it with
     * the elapsed milliseconds and then resets it to 0.
     */
    private long smsTime;

    /**
     * Static, so every instance of the screen shares it. queryResult posts its delayed polls here.
     */
    static Handler mHandler = new Handler();
    /**
     * Running total of every queryDelay returned since pay(), in the milliseconds that postDelayed
     * expects. It is compared against maxDelay, which is taken from the addCardPay reply.
     */
    int delaySum = 0;
    int maxDelay = 0;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MGUnionPayCardInfoAct.class));
    }


    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_up_card_info_act;
    }

    @Override
    protected void setupSubViews() {
        // Most views are looked up inside mLayoutBody, while the two spinners below are found
        // through the activity's whole window.
        mCardNameTv = (TextView) mLayoutBody.findViewById(R.id.up_card_info_card_name_tv);
        mCardNoTv = (TextView) mLayoutBody.findViewById(R.id.up_card_info_card_num_tv);
        mPhoneEt = (EditText) mLayoutBody.findViewById(R.id.up_card_info_phone_num_et);
        mCaptchaEt = (EditText) mLayoutBody.findViewById(R.id.up_card_info_captcha_et);
        mSendBtn = (PFCaptchaButton) mLayoutBody.findViewById(R.id.up_captcha_send_btn);
        mCvvLy = (RelativeLayout) mLayoutBody.findViewById(R.id.up_card_info_cvv_ly);
        mCvvEt = (EditText) mLayoutBody.findViewById(R.id.up_card_info_cvv_et);
        mCvvHelpIv = (ImageView) mLayoutBody.findViewById(R.id.up_card_info_cvv_icon);
        mExpireLy = (LinearLayout) mLayoutBody.findViewById(R.id.up_card_info_expire_ly);
        mExpireHelpIv = (ImageView) mLayoutBody.findViewById(R.id.up_card_info_expire_icon);
        mMonthSpinner = (Spinner) findViewById(R.id.spinner_0);
        mYearSpinner = (Spinner) findViewById(R.id.spinner_1);
        mNextBtn = (Button) mLayoutBody.findViewById(R.id.next_btn);
        // Must run after the lookups above, because it uses every one of these view fields.
        initView();
    }

    private void initView() {
        String fullBankName = UpDataKeeper.ins().getFullBankName(this);
        mCardNameTv.setText(fullBankName);
        mCardNoTv.setText(UpDataKeeper.ins().cardNo);
        // The captcha try counter in the shared keeper is reset whenever this screen sets up its
        // views.
        UpDataKeeper.ins().verfyCodeTryCount = 0;

        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMS();
            }
        });

        mCaptchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Six characters only hides the keyboard; it does not validate the code or submit
                // it.
                if (charSequence.length() == 6) {//输入了验证码 隐藏键盘
                    hideKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled for any non-empty text, including spaces alone. The click
                // handler trims the text and rejects that case.
                if(!TextUtils.isEmpty(editable.toString())) {

                    enableNextBtn();
                } else {
                    disableNextBtn();
                }
            }
        });

        // Next starts disabled and only becomes usable once the captcha field has text.
        disableNextBtn();
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-validates the phone and card fields and stores them in the keeper. A missing
                // trade mark means no SMS send has succeeded yet, so payment is refused with a
                // toast.
                if (checkClickableAndEvaluation()) {
                    UpDataKeeper.ins().verifyCode = mCaptchaEt.getText().toString().trim();
                    if (TextUtils.isEmpty(UpDataKeeper.ins().tradeMark)) {
                        PinkToast.makeText(MGUnionPayCardInfoAct.this, R.string
                                .paysdk_up_captcha_sms_empty_trademark_err_notice, Toast
                                .LENGTH_SHORT).show();
                    } else {

                        if(!TextUtils.isEmpty(UpDataKeeper.ins().verifyCode)) {
                            pay();
                        } else {

                            PinkToast.makeText(MGUnionPayCardInfoAct.this, R.string.paysdk_up_card_info_full_captcha_toast, Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });

        // Only credit cards show the CVV and expiry rows, and only then are the spinners filled.
        // checkClickableAndEvaluation reads them under the same isCreditCard test.
        if(UpDataKeeper.ins().isCreditCard()) {
            mCvvLy.setVisibility(View.VISIBLE);
            mExpireLy.setVisibility(View.VISIBLE);
            initCreditCardLy();
        } else {
            mCvvLy.setVisibility(View.GONE);
            mExpireLy.setVisibility(View.GONE);
        }
    }

    private void initCreditCardLy() {
        initMonthSpinner();
        initYearSpinner();

        mCvvHelpIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCvvDialog().show();
            }
        });


        mExpireHelpIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getExpireDialog().show();
            }
        });

    }

    /**
     * Built lazily on the first help-icon tap and cached, so later taps show the same dialog. The
     * OK button has no listener of its own.
     */
    final PFDialog getCvvDialog() {
        if(mCvvDialog == null) {
            mCvvDialog = new PFDialog.DialogBuilder(this)
                    .setCustomContentLayout(R.layout.paysdk_up_cvv_dialgo_ly)
                    .setOkBtn("知道了", null)
                    .setOkBtnTextColor(getResources().getColor(R.color.paysdk_up_title_bg_color))
                    .build();
        }
        return mCvvDialog;
    }

    final PFDialog getExpireDialog() {
        if(mExpireDialog== null) {
            mExpireDialog = new PFDialog.DialogBuilder(this)
                    .setCustomContentLayout(R.layout.paysdk_up_expire_dialgo_ly)
                    .setOkBtn("知道了", null)
                    .setOkBtnTextColor(getResources().getColor(R.color.paysdk_up_title_bg_color))
                    .build();
        }
        return mExpireDialog;
    }



    /**
     * Fills the month spinner with two-character strings "01" to "12". For example, i=7 becomes
     * "07" and i=11 stays "11". The selected string is stored verbatim as effectMonth.
     */
    private void initMonthSpinner() {
        List<String> monthList = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add("" + i);
            }
        }
        SimpleSpinnerAdapter monthAdapter = new SimpleSpinnerAdapter(this);
        monthAdapter.setData(monthList);
        mMonthSpinner.setAdapter(monthAdapter);

    }


    /**
     * Adds 17 two-digit year strings, "14" through "30". The selected one is stored verbatim as
     * effectYear.
     */
    private void initYearSpinner() {
        List<String> yearList = new ArrayList<>();

        for (int i = 14; i <= 30; i++) {
            yearList.add("" + i);
        }
        SimpleSpinnerAdapter yearAdapter = new SimpleSpinnerAdapter(this);
        yearAdapter.setData(yearList);

        mYearSpinner.setAdapter(yearAdapter);
        // Choosing a year hides the keyboard; the month spinner has no such listener.
        mYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Converts the click timestamp into the time until the captcha arrived. For example, a click
     * at 1000 and arrival at 13500 logs "12500", together with the payId and outPayId.
     */
    private void postSMSArriveTimeLog() {

        smsTime = System.currentTimeMillis() - smsTime;
        Map<String, Object> time = new HashMap<>();
        time.put("time", smsTime + "");
        time.put("payId", UpDataKeeper.ins().payId);
        time.put("outPayId", UpDataKeeper.ins().outPayId);
        MGVegetaGlass.instance().event("80011", time);
        smsTime = 0;
    }

    final void sendSMS() {
        // Stamped before validation, so even a click that fails validation overwrites the start
        // time.
        smsTime = System.currentTimeMillis();
        if (checkClickableAndEvaluation()) {
            showProgress();
            // The captcha wait is armed before the request goes out, and it stays armed if the
            // request fails.
            startReceiveCaptcha();
            // Once a trade mark exists from an earlier successful send, the resend call passes it
            // back; otherwise the first-send call is used. Both calls send the same card fields
            // and handle replies identically.
            if (!TextUtils.isEmpty(UpDataKeeper.ins().tradeMark)) {
                UnionPaymentService.getInstance(this).sendSmsAgainInAddNew(UpDataKeeper.ins().tradeMark, UpDataKeeper.ins().payId, UpDataKeeper
                                .ins().outPayId, UpDataKeeper.ins().bankId, UpDataKeeper.ins().cardType, UpDataKeeper.ins().mobile, UpDataKeeper
                                .ins().certNo,
                        UpDataKeeper.ins().cardNo, UpDataKeeper.ins().cardHolderName, UpDataKeeper.ins().secNo,
                        UpDataKeeper.ins().effectYear, UpDataKeeper.ins().effectMonth, new
                                UICallback<TradeMarkData>() {
                                    @Override
                                    public void onSuccess(TradeMarkData tradeMarkData) {
                                        // The captcha button countdown starts only after the
                                        // server accepts the send.
                                        mSendBtn.start();
                                        handleSmsResult(tradeMarkData);
                                    }

                                    @Override
                                    public void onFailure(int code, String
                                            msg) {
                                        // On failure no toast is shown; progress is hidden and
                                        // Next is disabled, whatever text the captcha field holds.
                                        hideProgress();
                                        disableNextBtn();
                                    }
                                });

            } else {
                UnionPaymentService.getInstance(this).sendSmsInAddNew(UpDataKeeper.ins().payId, UpDataKeeper.ins().outPayId, UpDataKeeper.ins()
                                .bankId, UpDataKeeper.ins().cardType, UpDataKeeper.ins().mobile, UpDataKeeper.ins().certNo, UpDataKeeper.ins()
                                .cardNo,
                        UpDataKeeper.ins().cardHolderName, UpDataKeeper.ins().secNo, UpDataKeeper.ins().effectYear, UpDataKeeper.ins().effectMonth,
                        new UICallback<TradeMarkData>() {
                            @Override
                            public void onSuccess(TradeMarkData tradeMarkData) {
                                mSendBtn.start();
                                handleSmsResult(tradeMarkData);
                            }

                            @Override
                            public void onFailure(int code, String
                                    msg) {
                                hideProgress();
                                disableNextBtn();
                            }
                        });
            }
        }
    }

    /**
     * Valid means the trimmed mobile is exactly 11 characters and, for credit cards, the trimmed
     * CVV is exactly 3 characters. Only lengths are checked. Any failure shows one generic toast.
     * Note that the mobile is stored even when the CVV then fails.
     */
    final boolean checkClickableAndEvaluation(){
        boolean isOk = true;
        String mobile = mPhoneEt.getText().toString().trim();
        String cvv = mCvvEt.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)|| mobile.length() != 11) {
            isOk = false;
        } else {
            // Holder name and certificate number are blanked to empty strings on every valid
            // check. The SMS requests then send these blanks.
            UpDataKeeper.ins().cardHolderName = "";
            UpDataKeeper.ins().mobile = mobile;
            UpDataKeeper.ins().certNo = "";
            if(UpDataKeeper.ins().isCreditCard()) {//信用卡
                if(TextUtils.isEmpty(cvv) || cvv.length() != 3) {
                    isOk = false;
                } else {
                    UpDataKeeper.ins().secNo = cvv;
                    // The casts hold because both spinner adapters are filled only with String
                    // items.
                    UpDataKeeper.ins().effectMonth = (String) mMonthSpinner.getSelectedItem();
                    UpDataKeeper.ins().effectYear = (String) mYearSpinner.getSelectedItem();
                }
            }
        }
        if(!isOk){
            PinkToast.makeText(this, R.string.paysdk_up_card_info_full_msg_toast, Toast
                    .LENGTH_SHORT).show();
        }
        return isOk;

    }

    final void handleSmsResult(TradeMarkData tradeMarkData){
        hideProgress();
        // Storing the trade mark lets the Next click pass its check and switches later sends to
        // the resend path.
        UpDataKeeper.ins().tradeMark = tradeMarkData.getResult().getTradeMark();

    }

    final void refreshSendBtnCD(){

        // Clearing the field triggers the TextWatcher, which disables Next until a new code is
        // typed.
        mCaptchaEt.setText("");
    }

    final void disableNextBtn(){

        mNextBtn.setEnabled(false);
    }

    final void enableNextBtn(){
        mNextBtn.setEnabled(true);
    }

    final void pay() {
        // Next stays disabled while the request is in flight, and both callbacks enable it again.
        disableNextBtn();
        showProgressWhenSubmitted();
        UnionPaymentService.getInstance(this).addCardPay(new UICallback<AsyncResultData>() {
            @Override
            public void onSuccess(AsyncResultData asyncResultData) {
                enableNextBtn();
                hideProgress();
                // The first queryDelay becomes the first wait, and maxQueryDelay caps the total.
                // For example, a delay of 2000 with a maximum of 10000 polls four times, as the
                // sum grows 4000, 6000, 8000, 10000, and then reports unknown unless a poll
                // returns 0 first.
                int next = asyncResultData.getResult().queryDelay;
                maxDelay = asyncResultData.getResult().maxQueryDelay;
                delaySum += next;

                // A first delay of 0 here is not treated as success; it goes through the budget
                // check like any other value.
                queryResult(next);
            }

            @Override
            public void onFailure(int code, String msg) {
                enableNextBtn();
                hideProgress();
                // Error 672001 only clears the captcha so the user can re-enter it on this screen.
                // Any other code ends the payment as FAIL.
                if (code == 672001) {

                    refreshSendBtnCD();
                } else {

                    UpDataKeeper.ins().invokeOnPayListener(MGUnionPayCardInfoAct.this, new PaymentResult(ResultStatus.FAIL, PayType.UP_PAY));
                    Intent i = new Intent();
                    i.setAction("paysdk_action_fail");
                    MGEvent.getBus().post(i);
                }
            }
        });
    }
    final void queryResult(int next) {
        // Checked before each poll, so the budget is spent once the summed delays reach maxDelay.
        // If maxDelay is 0, the result is unknown immediately, without polling.
        if (delaySum >= maxDelay ) {
            PinkToast.makeText(this, R.string.paysdk_up_pay_result_unknow_toast, Toast.LENGTH_SHORT).show();
            UpDataKeeper.ins().invokeOnPayListener(MGUnionPayCardInfoAct.this, new PaymentResult(ResultStatus.UNKNOW, PayType.UP_PAY));
            Intent i = new Intent();
            i.setAction("paysdk_action_fail");
            MGEvent.getBus().post(i);
        } else {
            showProgress();
            // Each retry is a new delayed post, not a nested call on the stack, so repeated
            // polling does not grow the call stack.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnionPaymentService.getInstance(MGUnionPayCardInfoAct.this).requestPayResult(new UICallback<AsyncResultData>() {

                        @Override
                        public void onSuccess(AsyncResultData asyncResultData) {
                            hideProgress();
                            int next = asyncResultData.getResult().queryDelay;
                            delaySum += next;
                            // A zero delay from the result query is the only path that reports
                            // SUCCESS and posts the success action.
                            if (next == 0) {

                                UpDataKeeper.ins().invokeOnPayListener(MGUnionPayCardInfoAct.this, new PaymentResult(ResultStatus.SUCCESS, PayType.UP_PAY));
                                Intent i = new Intent();
                                i.setAction("paysdk_action_success");
                                MGEvent.getBus().post(i);
                            } else {
                                // Any non-zero delay is added to delaySum above and then passes
                                // through the budget check again.
                                queryResult(next);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            hideProgress();

                            // A failed result query ends polling at once with FAIL; there is no
                            // retry.
                            UpDataKeeper.ins().invokeOnPayListener(MGUnionPayCardInfoAct.this, new PaymentResult(ResultStatus.FAIL, PayType.UP_PAY));
                            Intent i = new Intent();
                            i.setAction("paysdk_action_fail");
                            MGEvent.getBus().post(i);
                        }
                    });
                }
            },next);
        }
    }

    @Subscribe
    public void onCaptchaReceivedEvent(SMSCaptchaUtils.CaptchaReceivedEvent event) {
        // Captcha events are ignored unless the wait armed by startReceiveCaptcha is still active.
        if (isWaitingForCaptchaEvent()) {
            String captcha = event.captcha;
            // Filling the field fires the TextWatcher, so a six-character code hides the keyboard
            // and enables Next. The cursor is then placed at the end, or at 0 for a null captcha.
            mCaptchaEt.setText(captcha);
            mCaptchaEt.setSelection(captcha == null ? 0 : captcha.length());
            // The wait is stopped before logging, so a later duplicate event neither refills the
            // field nor logs a second time.
            stopReceiveCaptcha();
            postSMSArriveTimeLog();
        }
    }

    @Subscribe
    public void onEvent(android.content.Intent actionName) {
        receiveEvent(actionName);

    }
}
