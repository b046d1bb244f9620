/*
 * Recovers a password in two steps on one screen. The send button reads the phone field and calls
 * UserApi.forget_password; on success it restarts a 60-second countdown and disables the button
 * until that countdown ends. The next button sends the current phone field and the entered code to
 * UserApi.confirm_verifyCode, and on success opens ResetPasswordAct with the phone number as the
 * "phone" extra. Failures surface as a toast only when they are a BizException. The timer is
 * shared state between the send callback and onDestroy, which cancels it.
 */
package com.belvitix.customer.biz.sdk.user.ui.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(2130968647)
public class ForgetPasswordAct extends BaseAct implements  View.OnClickListener{

    @InjectView(2131624061)
    TopBar mTopbar;
    
    @InjectView(2131624288)
    LinearLayout ll_useragreement;

    @InjectView(2131624286)
    Button mBtnSend;
    @InjectView(2131624202)
    EditText mEtPhone;
    @InjectView(2131624287)
    EditText mEtVerifyCode;
    @InjectView(2131624291)
    Button mBtnNext;
    @InjectView(2131624285)
    TextView tv_tip;

    String phone;
    /**
     * Runs for 60 000 ms, ticking about once per second; the label shows whole seconds left, so a
     * tick with 59 400 ms remaining prints "59秒". onFinish re-enables the button and restores its
     * look and text, undoing what the send callback set.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnSend.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mBtnSend.setEnabled(true);
            mBtnSend.setBackgroundResource(2130838990);
            mBtnSend.setTextColor(getResources().getColor(2131558788));
            mBtnSend.setText("发送验证码");
        }
    };

    public ForgetPasswordAct(){
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch (Throwable e)
        {
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The agreement row is hidden, and the top bar has no right button on this screen.
        ll_useragreement.setVisibility(View.GONE);
        mTopbar.setBackBtnFinish(this);
        mTopbar.setTitle("忘记密码");
        mTopbar.setRightBtnVisible(View.GONE);
        tv_tip.setText("输入你的手机号码，找回你的密码");
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        mBtnSend.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri)
    {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case 2131624286:
                // The number used for sending; only emptiness is checked, not format.
                phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入手机号码");
                } else {
                    UserApi.getInstance().forget_password(this.getClass(),phone, new HttpCallBackBiz<BaseResp>()
                    {
                        @Override
                        public void onSuccess(BaseResp resp)
                        {
                            ToastUtils.showToast(ForgetPasswordAct.this, "发送成功");
                            // Cancelling before starting makes a repeated success restart the full
                            // 60 seconds instead of stacking a second countdown.
                            timer.cancel();
                            timer.start();
                            // Disabling the button blocks another send until the timer's onFinish
                            // turns it back on.
                            mBtnSend.setEnabled(false);
                            mBtnSend.setTextColor(getResources().getColor(2131558757));
                            mBtnSend.setBackgroundResource(2130839097);
                        }

                        @Override
                        public void onFail(Exception e)
                        {
                            if (e instanceof BizException){
                                ToastUtils.showToast(ForgetPasswordAct.this,e.getMessage());
                            }
                        }
                    });
                }

                break;
            case 2131624291:
                // Only the code's emptiness is checked here; the phone field is not checked on
                // this path.
                if (TextUtils.isEmpty(mEtVerifyCode.getText().toString()))
                {
                    ToastUtils.showToast(this, "请输入验证码");
                }
                else
                {
                    // Reads the field again rather than using phone, so the number verified and
                    // passed on is whatever the box holds now, even if it was edited after
                    // sending.
                    final String verifyPhone = mEtPhone.getText().toString();
                    UserApi.getInstance().confirm_verifyCode(this.getClass(),verifyPhone, mEtVerifyCode.getText().toString(), new HttpCallBackBiz<BaseResp>()
                    {
                        @Override
                        public void onSuccess(BaseResp resp)
                        {
                            // ResetPasswordAct receives the number under the "phone" key; this
                            // screen stays on the back stack.
                            startActivity(new Intent(ForgetPasswordAct.this, ResetPasswordAct.class).putExtra("phone", verifyPhone));
                        }

                        @Override
                        public void onFail(Exception e)
                        {
                            if (e instanceof BizException){
                                ToastUtils.showToast(ForgetPasswordAct.this,e.getMessage());
                            }
                        }
                    });
                }
                break;

        }
    }

    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from touching the button after the activity
        // is destroyed.
        timer.cancel();
    }
}
