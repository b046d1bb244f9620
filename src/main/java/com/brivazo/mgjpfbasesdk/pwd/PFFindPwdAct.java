/*
 * Runs a password-recovery screen where the user enters a real name, an ID number and an SMS
 * captcha. Each server call gets a callback object that holds a reference back to this activity.
 * On load, the activity queries purse user info to show the bound phone. Sending a captcha first
 * fetches a random number and then requests the SMS. Next verifies the captcha and opens the
 * set-password screen. The package-private view fields shared with these helpers are set in
 * setupSubViews.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfbasesdk.PFMwpApi;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.brivazo.mgjpfbasesdk.utils.SMSCaptchaUtils;
import com.brivazo.mgjpfbasesdk.widget.PFCaptchaButton;
import com.squareup.otto.Subscribe;

public class PFFindPwdAct extends FundBaseAct {
    EditText mNameEt;
    EditText mIdNumEt;
    private EditText mCaptchaEt;
    PFCaptchaButton mSendCaptchaBtn;
    TextView mNextBtn;

    public PFFindPwdAct() {
        // touches the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * The screen is reached through URI routing rather than by a direct class reference.
     */
    public static void start(Context context) {
        PFUriToActUtils.toUriAct(context, "mgjpf://findpwd");
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    @Override
    protected int getActTitleId() {
        return R.string.mgjpf_find_pwd_act_title;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mgjpf_find_pwd_content_view;
    }

    @Override
    protected void setupSubViews() {
        mNameEt = (EditText) mLayoutBody.findViewById(R.id.pf_find_pwd_input_name);
        mNameEt.addTextChangedListener(new NameTextWatcher(this));

        mIdNumEt = (EditText) mLayoutBody.findViewById(R.id.pf_find_pwd_input_id_num);
        mIdNumEt.addTextChangedListener(new IdNumTextWatcher(this));

        mCaptchaEt = (EditText) mLayoutBody.findViewById(R.id.pf_find_pwd_input_captcha);
        mCaptchaEt.addTextChangedListener(new CaptchaTextWatcher(this));

        mSendCaptchaBtn = (PFCaptchaButton) mLayoutBody.findViewById(R.id.pf_find_pwd_send_captcha_btn);
        mSendCaptchaBtn.setOnClickListener(new SendCaptchaClickListener(this));

        mNextBtn = (TextView) mLayoutBody.findViewById(R.id.pf_find_pwd_next_btn);
        mNextBtn.setOnClickListener(new NextClickListener(this));

        showKeyboard();
    }

    @Override
    protected void requestDataFromServer() {
        showProgress();
        PFMwpApi.queryPurseUserInfo(new PurseUserInfoCallback(this));
    }

    /**
     * The name and ID watchers enable the send button only when both fields have text, and the
     * assertion restates that precondition. Progress stays visible until SrandNumCallback or
     * SendSmsCallback hides it.
     */
    final void sendSMS() {
        // Focus moves to the captcha field before the code is requested.
        mCaptchaEt.requestFocus();
        showProgress();
        final String realName = mNameEt.getText().toString();
        final String idNum = mIdNumEt.getText().toString();
        CheckUtils.checkAssert(!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idNum), "realName or idNum is empty!!!");
        PFPwdApi.getSrandNum(new SrandNumCallback(this, realName, idNum));
    }

    final void doNext() {
        showProgress();
        // Only the captcha text goes to verification. VerifyCallback hides progress whether
        // verification succeeds or fails.
        PFPwdApi.verifyUserInfoWhenFindPwd(mCaptchaEt.getText().toString(), new VerifyCallback(this));
    }

    @Subscribe
    public void onCaptchaReceivedEvent(SMSCaptchaUtils.CaptchaReceivedEvent event) {
        // A received code is ignored unless a receive window is open. SendSmsCallback opens that
        // window after a successful SMS request, and the first code accepted here closes it.
        if(isWaitingForCaptchaEvent()) {
            mCaptchaEt.setText(event.captcha);
            stopReceiveCaptcha();
        }
    }

    @Subscribe
    public void onFindPwdDoneEvent(PFPwdOpDoneEvent doneEvent) {
        // Any PFPwdOpDoneEvent delivered on the bus closes this screen.
        finish();
    }
}
