/*
 * Handles the first stage of password recovery: send a code to a phone number, verify that code
 * with the number, then open ResetPasswordAct carrying the number. The layout's user-agreement row
 * and the top bar's right button are hidden. Both buttons are routed through this activity's
 * onClick by view id. A successful send starts a 60-second countdown that keeps the send button
 * disabled until onFinish restores it.
 */
package com.belvitix.customer.biz.auth;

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
import android.widget.Toast;

import com.belvitix.customer.R;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_forget_password)
public class ForgetPasswordAct extends BaseAct implements View.OnClickListener {
    @InjectView(R.id.ll_username_agreement)
    LinearLayout ll_useragreement;
    @InjectView(R.id.et_verfiy_code)
    EditText mEtVerifyCode;

    @InjectView(R.id.top_bar)
    TopBar mTopbar;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.btn_send)
    Button mBtnSend;

    @InjectView(R.id.tv_tip)
    TextView tv_tip;

    @InjectView(R.id.btn_next)
    Button mBtnNext;


    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hidden here because this layout includes a user-agreement row that this screen does not
        // use.
        ll_useragreement.setVisibility(View.GONE);

        mTopbar.setBackBtnFinish(this);
        mTopbar.setTitle("忘记密码");
        mTopbar.setRightBtnVisiable(View.GONE);

        tv_tip.setText("输入你的手机号码，找回你的密码");

        mBtnSend.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // The number the code was last sent to. Verification and the reset screen both use
                // the field's text as it is at that moment.
                phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    TSAppUtil.getApp(this).getApi().forget_password(getClass(), phone, new HttpCallBackBiz<BaseResp>() {
                        public void onSuccess(BaseResp baseResp) {
                            Utils.showToast(ForgetPasswordAct.this, "发送成功");

                            // Cancelling first makes a second successful send restart the full 60
                            // seconds.
                            countDownTimer.cancel();
                            countDownTimer.start();
                            mBtnSend.setEnabled(false);
                            mBtnSend.setTextColor(getResources().getColor(R.color.app_content_color_second));
                            mBtnSend.setBackgroundResource(R.drawable.btn_round_white_gray);
                        }

                        public void onFail(Exception e) {
                            // Only business errors are shown; other failures are silent.
                            if (e instanceof BizException) {
                                Utils.showToast(ForgetPasswordAct.this, e.getMessage());
                            }
                        }
                    });
                }
                break;
            case R.id.btn_next:
                String verifyCode = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // Declared final so the anonymous callback can pass the exact number that was
                    // verified on to the reset screen.
                    final String verifyPhone = mEtPhone.getText().toString();
                    TSAppUtil.getApp(this).getApi().confirm_verifyCode(getClass(),verifyPhone, verifyCode, new HttpCallBackBiz<BaseResp>() {
                        public void onSuccess(BaseResp baseResp) {
                            // The number travels under the extra "phone". This activity does not
                            // finish, so it stays beneath the reset screen.
                            startActivity(new Intent(ForgetPasswordAct.this, ResetPasswordAct.class).putExtra("phone", verifyPhone));
                        }

                        public void onFail(Exception e) {
                            if (e instanceof BizException) {
                                Utils.showToast(ForgetPasswordAct.this, e.getMessage());
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks try to update the button after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * Counts down 60 seconds with one-second ticks. Integer division shows whole seconds, e.g.
     * 1500 ms remaining displays as 1秒.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnSend.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, style and label that the send success handler replaced.
            mBtnSend.setEnabled(true);
            mBtnSend.setBackgroundResource(R.drawable.btn_round);
            mBtnSend.setTextColor(getResources().getColor(R.color.white));
            mBtnSend.setText("发送验证码");
        }
    };
}
