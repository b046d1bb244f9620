/*
 * Runs the first step of sign-up: it asks the server to text a verification code to the entered
 * phone number, then submits that code and picks the next screen from the reply. The send button
 * requests a code for the "reg" purpose and, once the server confirms, greys itself out and starts
 * the shared countdown timer, whose finish callback restores it. The next button checks the phone,
 * the code and the agreement box in turn. The reply's register flag then either logs the user in
 * or opens the "registersetinfo" route, and this screen closes either way. onDestroy cancels the
 * same timer the send handler starts.
 */
package com.belvitix.customer.biz.sdk.user.ui.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.biz.sdk.user.api.resp.LoginResp;
import com.belvitix.customer.biz.sdk.user.api.resp.PhoneVerifyCodeResp;
import com.ixronex.baseui.BaseAct;
import com.ixronex.config.TSConst;
import com.ixronex.view.TopBar;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.usercenter.UserManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The view fields below are filled by RoboGuice from this layout, so they are only usable after
 * super.onCreate has run.
 */
@ContentView(R.layout.act_register)
public class RegisterAct extends BaseAct {
    @InjectView(R.id.tb_base)
    TopBar mTopbar;

    @InjectView(R.id.et_phone)
    EditText mEtPhone;

    @InjectView(R.id.btn_send)
    Button mBtnSend;

    @InjectView(R.id.et_verify_code)
    EditText mEtVerifyCode;

    @InjectView(R.id.tv_protocal)
    TextView mTvProtocal;


    @InjectView(R.id.btn_next)
    Button mBtnNext;

    @InjectView(R.id.chb_protocal)
    CheckBox mCheckProtocal;

    // Counts down on the send button until a new verification code may be requested
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnSend.setText(millisUntilFinished/1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Undoes the grey, disabled look the send callback applies, so a new code can be
            // requested.
            mBtnSend.setEnabled(true);
            mBtnSend.setBackgroundResource(com.belvitix.customer.R.drawable.btn_white);
            mBtnSend.setTextColor(getResources().getColor(com.belvitix.customer.R.color.top_bar_bg));
            mBtnSend.setText("发送验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("注册");
        mTopbar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The box starts checked, so Next passes the agreement check unless the user unticks it.
        mCheckProtocal.setChecked(true);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed. Empty text or more than 11 characters is refused locally,
                // and any shorter non-empty text goes to the server.
                String mobile = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(RegisterAct.this,"请输入手机号码");
                } else if (mobile.length() > 11) {
                    ToastUtils.showToast(RegisterAct.this,"手机号码过长");
                } else {
                    showProgressDialog("请稍等...");
                    // The "reg" argument marks the code as being for registration, and the request
                    // is tagged with this class.
                    UserApi.getInstance().user_getVerifyCode(getClass(), mobile, "reg", new HttpCallBackBiz<PhoneVerifyCodeResp>() {
                        @Override
                        public void onSuccess(PhoneVerifyCodeResp result) {
                            handleVerifyCodeResp(result);
                        }

                        public void handleVerifyCodeResp(PhoneVerifyCodeResp resp) {
                            // The dialog is hidden first, so it closes whether or not the reply
                            // reports success.
                            hiddenProgressDialog();
                            // The countdown starts only on an explicit success with a non-null
                            // result. Otherwise the button stays enabled and nothing is shown.
                            if (resp.getRst() != null && resp.getRst().success) {
                                // Cancelling before starting makes any running countdown begin
                                // again from the full 60 seconds.
                                countDownTimer.cancel();
                                countDownTimer.start();
                                mBtnSend.setEnabled(false);
                                mBtnSend.setTextColor(getResources().getColor(R.color.FxGrey1));
                                mBtnSend.setBackgroundResource(R.drawable.btn_gray);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Only BizException messages are shown. Any other failure just closes
                            // the dialog.
                            hiddenProgressDialog();
                            if (e instanceof BizException) {
                                ToastUtils.showToast(RegisterAct.this, ((BizException) e).getMessage());
                            }
                        }
                    });
                }
            }
        });

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {String verifyCode = mEtVerifyCode.getText().toString();
                String mobile = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast(RegisterAct.this,"请输入手机号码");
                } else if (mobile.length() > 11) {
                    ToastUtils.showToast(RegisterAct.this,"手机号码过长");
                } else if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast(RegisterAct.this,"请输入验证码");
                } else if (! mCheckProtocal.isChecked()) {
                    ToastUtils.showToast(RegisterAct.this, "请同意用户许可协议");
                } else {
                    showProgressDialog("请稍等...");
                    UserApi.getInstance().user_register(getClass(), verifyCode, new HttpCallBackBiz<LoginResp>() {
                        @Override
                        public void onSuccess(LoginResp result) {
                            handleRegisterResp(result);
                        }

                        public void handleRegisterResp(LoginResp resp) {
                            hiddenProgressDialog();
                            // A null result closes the dialog and leaves the user on this screen.
                            if (resp.getRst() == null) {
                                return;
                            }
                            // A flag of 1 means the number is already registered, so the returned
                            // user is logged in directly. Any other value continues to the info
                            // step. Both branches finish this activity.
                            if (resp.getRst().register == 1) {
                                ToastUtils.showToast(RegisterAct.this, "该手机号已注册，请直接登录");
                                UserManager.login(RegisterAct.this,resp.getRst().user);
                                finish();
                            } else {
                                TS2Act.toUriLocal(RegisterAct.this, "registersetinfo");
                                finish();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            hiddenProgressDialog();
                            if (e instanceof BizException) {
                                ToastUtils.showToast(RegisterAct.this, ((BizException) e).getMessage());
                            }
                        }
                    });
                }
            }
        });

        mTvProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page under the shared H5 base URL.
                TS2Act.toUri(RegisterAct.this, TSConst.H5_URL + "/agreement.html");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish callback touches the button after
        // the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }
}
