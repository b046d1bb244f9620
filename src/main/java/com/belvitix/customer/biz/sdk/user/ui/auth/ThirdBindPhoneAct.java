/*
 * Drives a phone-binding step after a third-party sign-in. The user enters a phone number,
 * requests an SMS code, then submits that code to bind the phone. onCreate wires the top bar and
 * the cancel, send and next buttons, and picks the exit behavior from jumpType, which
 * handlerIntent fills from the launch URI. A successful send starts smsTimer, which keeps the send
 * button disabled for sixty seconds and restores it afterwards. A successful bind either logs the
 * returned user in or opens the set-password screen, and onDestroy stops the timer and cancels
 * this screen's pending requests.
 */
package com.belvitix.customer.biz.sdk.user.ui.auth;

import com.belvitix.customer.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.biz.sdk.user.api.resp.LoginResp;
import com.belvitix.customer.biz.sdk.user.api.resp.PhoneVerifyCodeResp;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.tsj_user_act_third_bind_phone)
public class ThirdBindPhoneAct extends BaseAct {

    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.btn_send)
    Button mBtnSend;
    @InjectView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @InjectView(R.id.btn_cancel)
    Button mBtnCancel;
    @InjectView(R.id.btn_next)
    Button mBtnNext;

    AMUserInfo userInfo;
    /**
     * Comes from the "jump" query parameter and stays 0 when no URI arrives. Every value other
     * than 1 makes leaving the screen ask for confirmation instead of closing.
     */
    int jumpType;
    /**
     * Holds the number typed at the last send click and is overwritten on each click.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("绑定手机");
        userInfo = UserManager.loadCurrentUser(TSAppUtil.application);
        // With jumpType 1, back closes the screen at once and a visible cancel button is offered.
        // Otherwise back asks for confirmation and cancel is hidden.
        if (1 != jumpType){
            mTopbar.setBtnLeft(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExitConfirm();
                }
            });
            mBtnCancel.setVisibility(View.GONE);
        } else {
            mTopbar.setBackBtnFinish(this);
            mBtnCancel.setVisibility(View.VISIBLE);
        }

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(ThirdBindPhoneAct.this, "请输入手机号码");
                } else {
                    // The request is tagged with this activity's class, which is what onDestroy
                    // uses to cancel it. "bind" is the code purpose sent to the server.
                    UserApi.getInstance().user_getVerifyCode(ThirdBindPhoneAct.this.getClass(),phone, "bind", new HttpCallBackBiz() {
                        @Override
                        public void onSuccess(BaseResp resp) {
                            handleCodeSent((PhoneVerifyCodeResp)resp);
                        }

                        void handleCodeSent(PhoneVerifyCodeResp resp) {
                            ToastUtils.showToast(ThirdBindPhoneAct.this, "发送成功");
                            // Cancelling before starting resets any running countdown, so it
                            // always restarts from sixty seconds.
                            smsTimer.cancel();
                            smsTimer.start();
                            mBtnSend.setEnabled(false);
                            mBtnSend.setTextColor(getResources().getColor(R.color.am_gray));
                            mBtnSend.setBackgroundResource(R.drawable.tsj_bg_circle_btn_gray);
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.showToast(ThirdBindPhoneAct.this, e.getMessage());
                            // The isFinishing check keeps a dialog from opening on a closing
                            // activity. The dialog follows the toast only for a BizException with
                            // error code 10032, or one whose message says the phone is already
                            // registered.
                            if (!isFinishing() && e instanceof BizException && (((BizException) e).errCode.equals("10032") || e.getMessage().contains("手机已经被注册"))){
                                showDialog("该手机号已被使用，请更换手机号或直接登录", "", "更换手机号", "直接登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clearing the field lets the user type a different
                                        // number; the other choice closes this screen.
                                        mEtPhone.setText("");
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verifyCode = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)){
                    ToastUtils.showToast(ThirdBindPhoneAct.this, "请输入验证码");
                } else {
                    UserApi.getInstance().user_thirdBindPhone(ThirdBindPhoneAct.this.getClass(), verifyCode, new HttpCallBackBiz() {
                        @Override
                        public void onSuccess(BaseResp resp) {
                            handleBindSuccess((LoginResp)resp);
                        }

                        void handleBindSuccess(LoginResp resp){
                            ToastUtils.showToast(ThirdBindPhoneAct.this, "绑定手机号码成功！");
                            // A merge value of 1 signs in the user returned by the server
                            // directly. Any other value sends the user to set a password first.
                            // Either way this screen then closes.
                            if (1 == resp.getRst().merge) {
                                UserManager.login(ThirdBindPhoneAct.this, resp.getRst().user);
                            } else {
                                TS2Act.toSetPassword(ThirdBindPhoneAct.this);
                            }
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Only business errors are shown; other failures produce no message
                            // here.
                            if (e instanceof BizException) {
                                ToastUtils.showToast(ThirdBindPhoneAct.this, e.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }



    @Override
    public void handlerIntent(Intent intent, Uri intentUri) {
        if (null != intentUri){
            // When a URI is present it must carry a numeric jump parameter, since Integer.valueOf
            // parses it directly.
            jumpType = Integer.valueOf(intentUri.getQueryParameter("jump"));
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks. The label shows whole seconds left by integer
     * division, so 45300 ms remaining displays "45秒".
     */
    CountDownTimer smsTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnSend.setText((millisUntilFinished / 1000) + "秒");


        }
        @Override
        public void onFinish() {
            // Undoes the disabled look set by handleCodeSent so the user can request a new code.
            mBtnSend.setEnabled(true);
            mBtnSend.setBackgroundResource(R.drawable.tsj_btn_main_bg);
            mBtnSend.setTextColor(getResources().getColor(R.color.am_white));
            mBtnSend.setText("发送验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update views, and cancels requests tagged
        // with this class.
        smsTimer.cancel();
        APIHelper.getInstance().cancelRequest(getClass());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (1 != jumpType){
                showExitConfirm();
            } else {
                finish();
            }
            // Returning true consumes back in both branches, so the default back handling is
            // skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void showExitConfirm(){
        // The first listener closes the screen; the second does nothing, leaving the user on the
        // binding step.
        showDialog("新用户需绑定手机号后才能使用，确定退出绑定?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }
}
