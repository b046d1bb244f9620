/*
 * Runs SMS-code verification without calling a server itself: it posts SmsVerifyEvent requests on
 * the bus (send code, verify code, cancel), each tagged with the caller's verificationId, and
 * updates the screen from result events carrying the same id. The caller builds an SmsVerifyInfo
 * holding the id, title and display rows, and passes it through start as a serializable extra. SMS
 * monitoring starts in requestDataFromServer, which also requests the first code, and stops in
 * onDestroy. Incoming codes arrive as CaptchaReceivedEvent and are written into the input field.
 */
package com.brivazo.mgjpfbasesdk.smsverify;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.utils.OnTextChangedListener;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils.CaptchaReceivedEvent;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaButton;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 校验手机短信验证码Activity，可方便的重发以及接收手机短信验证码
 * <p/>
 * 通过总线上的{@link SmsVerifyEvent}与调用方交互
 */
public class PFSmsVerifyActivity extends FundBaseAct {
    /**
     * Extra key shared by start and initDataFromIntent.
     */
    private static final String EXTRA_SERIAL_SMS_VERIFY_INFO = "extra_serial_sms_verify_info";
    private PFCaptchaButton mSmsVerifySendButton;
    private EditText mSmsVerifyEdit;
    private TextView mSmsVerifyChannelView;
    Button mSmsVerifyNextButton;
    private ViewGroup mInfosLayout;
    /**
     * Read from the intent extra. getActTitleId, setupSubViews and every event use it without a
     * null check, so the activity must be launched through start.
     */
    private SmsVerifyInfo mSmsVerifyInfo;

    @Override
    protected void initDataFromIntent(Intent intent) {
        mSmsVerifyInfo = (SmsVerifyInfo) intent.getSerializableExtra(EXTRA_SERIAL_SMS_VERIFY_INFO);
    }

    @Override
    protected int getActTitleId() {
        return mSmsVerifyInfo.titleResId;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mgjpf_sms_verify_activity;
    }

    @Override
    protected void setupSubViews() {
        mSmsVerifyEdit = (EditText) findViewById(R.id.sms_verify_edit);
        mSmsVerifySendButton = (PFCaptchaButton) findViewById(R.id.sms_verify_send_button);
        mSmsVerifyChannelView = (TextView) findViewById(R.id.sms_verify_channel_view);
        mSmsVerifyNextButton = (Button) findViewById(R.id.sms_verify_next_button);

        mSmsVerifyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action is consumed by returning true, but only IME_ACTION_DONE
                // submits.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performNext();
                }
                return true;
            }
        });

        mSmsVerifyEdit.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                String strCaptcha = editable.toString();
                mSmsVerifyNextButton
                        .setEnabled(!TextUtils.isEmpty(strCaptcha));

                // The keyboard hides only at exactly six characters, e.g. typing the sixth digit
                // hides it, but pasting seven characters does not.
                if (strCaptcha.length() == 6) {
                    hideKeyboard();
                }
            }
        });

        mSmsVerifySendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSmsVerificationCode();
            }
        });

        mSmsVerifyNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performNext();
            }
        });

        mInfosLayout = (ViewGroup) findViewById(R.id.sms_verify_info_layout);

        // One full-width row view is added per stored info row, in insertion order.
        for (SmsVerifyInfo.InfoRow infoRow : mSmsVerifyInfo.getInfoRows()) {
            View view = new SmsVerifyInfoItemView(this, infoRow.title, infoRow.value);

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            mInfosLayout.addView(view, lp);
        }
    }

    @Override
    protected void requestDataFromServer() {
        // Listens for incoming SMS before the first automatic code request.
        SMSCaptchaUtils.startMonitorSMSEvent(this);
        requestSmsVerificationCode();
    }

    /**
     * Progress stays visible until an SMS_CODE_SENT_SUCCED or SMS_CODE_SENT_FAILED event with this
     * verificationId arrives.
     */
    final void requestSmsVerificationCode() {
        getBus().post(obtainSmsVerfiyEvent(SmsVerifyEvent.EventType.REQUEST_SEND_SMS_CODE, null, null));
        showProgress();
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    @Subscribe
    public void onCaptchaReceivedEvent(CaptchaReceivedEvent event) {
        String captcha = event.captcha;
        mSmsVerifyEdit.setText(captcha);
        // Moves the cursor to the end of the filled code, or to position 0 when the captcha is
        // null.
        mSmsVerifyEdit.setSelection(captcha == null ? 0 : captcha.length());
    }

    final void performNext() {
        String smsVerifyCode = mSmsVerifyEdit.getText().toString();
        // Empty input is ignored without a message.
        if (!TextUtils.isEmpty(smsVerifyCode)) {
            submitPay(smsVerifyCode);
        }
    }

    /**
     * Posts the code as the event's msg and locks the next button until a VERIFY_SUCCED or
     * VERIFY_FAILED result unlocks it.
     */
    protected void submitPay(String smsVerifyCode) {
        getBus().post(obtainSmsVerfiyEvent(SmsVerifyEvent.EventType.REQUEST_VERIFY_CODE, smsVerifyCode, null));
        onSubmitingStateChanged(true);
    }

    private void onSubmitingStateChanged(boolean submiting) {
        if (submiting) {
            showProgressWhenSubmitted();
            mSmsVerifyNextButton.setEnabled(false);
        } else {
            hideProgress();
            mSmsVerifyNextButton.setEnabled(true);
        }
    }

    @Override
    protected void onBackPressedWhenNotProgressing() {
        // The cancel event is posted before the base back handling, so the caller is told even as
        // the page closes.
        getBus().post(obtainSmsVerfiyEvent(SmsVerifyEvent.EventType.CANCEL_VERIFY, null, null));
        super.onBackPressedWhenNotProgressing();
    }

    private SmsVerifyEvent obtainSmsVerfiyEvent(SmsVerifyEvent.EventType eventType, String msg, String extraMsg) {
        // Every outgoing event carries verificationId. Calls in this class always pass null as
        // extraMsg.
        return new SmsVerifyEvent(mSmsVerifyInfo.verificationId, eventType, msg, extraMsg);
    }

    @Subscribe
    public void onSmsVerifyEvent(SmsVerifyEvent smsVerifyEvent) {
        // Events for other ids are ignored. Request and cancel types match no case, so only result
        // events change the screen.
        if (smsVerifyEvent.eventId == mSmsVerifyInfo.verificationId) {
            switch (smsVerifyEvent.eventType) {
                case SMS_CODE_SENT_SUCCED:
                    mSmsVerifySendButton.start();
                    hideProgress();
                    // On a successful send the event's msg is shown in the channel view.
                    mSmsVerifyChannelView.setText(smsVerifyEvent.msg);
                    break;
                case SMS_CODE_SENT_FAILED:
                    hideProgress();
                    showToast(smsVerifyEvent.msg);
                    break;
                case VERIFY_SUCCED:
                    onSubmitingStateChanged(false);
                    finish();
                    break;
                case VERIFY_FAILED:
                    onSubmitingStateChanged(false);
                    showToast(smsVerifyEvent.msg);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        SMSCaptchaUtils.stopMonitorSMSEvent(this);
        super.onDestroy();
    }

    public static void start(Activity activity, SmsVerifyInfo smsVerifyInfo) {
        Intent intent = new Intent(activity, PFSmsVerifyActivity.class);
        intent.putExtra(EXTRA_SERIAL_SMS_VERIFY_INFO, smsVerifyInfo);

        activity.startActivity(intent);
    }

    public static class SmsVerifyInfo implements Serializable {
        public final long verificationId;
        public final int titleResId;

        private final ArrayList<InfoRow> infoRows = new ArrayList<>();

        public SmsVerifyInfo(long verificationId, int titleResId) {
            this.verificationId = verificationId;
            this.titleResId = titleResId;
        }

        public void addInfoItem(String title, String value) {
            // A row is stored only when both title and value are non-null and non-empty.
            if (!(TextUtils.isEmpty(title) || TextUtils.isEmpty(value))) {
                infoRows.add(new InfoRow(title, value));
            }
        }

        public List<InfoRow> getInfoRows() {
            // Returns a copy, so changes to the returned list do not alter the stored rows.
            List<InfoRow> infoRowList = new ArrayList<>(infoRows.size());
            infoRowList.addAll(infoRows);

            return infoRowList;
        }

        /**
         * Must be Serializable because rows travel inside SmsVerifyInfo as an intent extra.
         */
        public static class InfoRow implements Serializable {
            public String title;
            public String value;

            public InfoRow(String title, String value) {
                this.title = title;
                this.value = value;
            }
        }
    }
}
