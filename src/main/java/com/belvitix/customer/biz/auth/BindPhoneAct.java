/*
 * Binds a phone number to the stored user in two steps: request a verification code for the typed
 * number, then confirm it with the code. onCreate loads the current user and closes at once if
 * there is none. Whether that user is new decides how leaving works: a confirmation dialog that
 * logs out, or a plain close. After a successful send, the shared countDownTimer disables the send
 * button for 60 seconds and then restores it. Confirming saves the number locally, returns it as a
 * result extra and opens the main screen.
 */
package com.belvitix.customer.biz.auth;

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

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_bind_phone)
public class BindPhoneAct extends BaseAct {
    @InjectView(R.id.top_bar)
    TopBar mTopbar;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.btn_send)
    Button mBtnSend;
    @InjectView(R.id.et_verfiy_code)
    EditText mEtVerifyCode;
    @InjectView(R.id.btn_next)
    Button mBtnNext;
    @InjectView(R.id.btn_cancel)
    Button mBtnCancel;

    /**
     * Set each time send is clicked. Confirmation saves this value, not whatever the phone field
     * holds when next is pressed.
     */
    String phone;

    AMUserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopbar.setTitle("绑定手机");

        userInfo = UserManager.loadCurrentUser(TSAppUtil.app);
        // With no stored user, the screen finishes before any listener or top-bar button is set
        // up.
        if (userInfo == null) {
            this.finish();
        } else {

            // New users get a back button that asks before leaving and no cancel button. Other
            // users get a plain back button and a visible cancel button.
            if (userInfo.isNewUser()) {
                mTopbar.setBtnLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showExitConfirm();
                    }
                });
                mBtnCancel.setVisibility(View.GONE);
            }else {
                mTopbar.setBackBtnFinish(this);
                mBtnCancel.setVisibility(View.VISIBLE);
            }

            mBtnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    phone = mEtPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Utils.showToast(BindPhoneAct.this, "请输入手机号码");
                    } else {
                        TSAppUtil.app.getApi().user_bind_phone(BindPhoneAct.this.getClass(), phone, new HttpCallBackBiz<BaseResp>() {
                            public void onSuccess(BaseResp baseResp) {
                                Utils.showToast(BindPhoneAct.this, "发送成功");

                                // Cancelling before starting makes a resend restart the countdown
                                // from the full 60 seconds.
                                countDownTimer.cancel();
                                countDownTimer.start();
                                mBtnSend.setEnabled(false);
                                mBtnSend.setTextColor(getResources().getColor(R.color.app_content_color_second));
                                mBtnSend.setBackgroundResource(R.drawable.btn_round_white_gray);
                            }

                            public void onFail(Exception e) {
                                Utils.showToast(BindPhoneAct.this, e.getMessage());
                                // The failure toast has already been shown. The dialog is offered
                                // only while the activity is not finishing, since the response can
                                // arrive after the screen starts closing.
                                if (!isFinishing()) {
                                    // Chosen by matching the server's message text. When it
                                    // reports the number as already registered, the user can
                                    // either clear the field to enter another number or finish
                                    // this screen to log in.
                                    if (e.getMessage() != null && e.getMessage().contains("手机已经被注册")) {
                                        Utils.showCustomDialog(BindPhoneAct.this, "该手机号已被使用，请更换手机号或直接登陆", "", "更换手机号", "直接登录", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mEtPhone.setText("");
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                BindPhoneAct.this.finish();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }
            });

            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            mBtnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String verifyCode = mEtVerifyCode.getText().toString();
                    if (TextUtils.isEmpty(verifyCode)) {
                        Utils.showToast(BindPhoneAct.this, "请输入验证码");
                    } else {
                        // Only the code is sent here; the number is the one given to the server in
                        // the send step.
                        TSAppUtil.app.getApi().user_confirmBindPhone(BindPhoneAct.this.getClass(), verifyCode, new HttpCallBackBiz<BaseResp>() {
                            public void onSuccess(BaseResp baseResp) {
                                Utils.showToast(BindPhoneAct.this, "绑定手机号码成功！");

                                // The local user record and the caller both get the number from
                                // the last send click.
                                UserManager.updatePhone(BindPhoneAct.this, phone);
                                setResult(RESULT_OK, new Intent().putExtra("phone_str", phone));
                                finish();
                                // The main screen is opened with argument 0 after this activity
                                // has been told to finish.
                                TS2Act.toMain(BindPhoneAct.this, 0);

                            }

                            public void onFail(Exception e) {
                                // Only BizException messages are shown; other failures end
                                // silently.
                                if (e instanceof BizException) {
                                    Utils.showToast(BindPhoneAct.this, e.getMessage());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // Any request still tagged with this class is cancelled; every API call here passes this
        // class as its tag.
        APIHelper.getInstance().cancelHTTPRequest(getClass());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        // The back key behaves like the top-bar button: new users get the exit confirmation and
        // others simply finish. Either way the event is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (userInfo.isNewUser()) {
                showExitConfirm();
            } else {
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }


    /**
     * The positive button logs the user out before finishing, so a new user who leaves unbound is
     * not kept signed in. The negative button's handler is empty.
     */
    final void showExitConfirm() {
        showDialog("新用户需绑定手机号后才能使用，确定退出绑定?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearUserInfo();
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    final void clearUserInfo() {
        UserManager.logout(TSAppUtil.app);
    }

    /**
     * Runs for 60 seconds and ticks every second. Each tick shows the remaining whole seconds by
     * integer division, so 59500 ms displays as 59秒.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnSend.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the enabled style and original label that were
            // swapped out after the send succeeded.
            mBtnSend.setEnabled(true);
            mBtnSend.setBackgroundResource(R.drawable.btn_round);
            mBtnSend.setTextColor(getResources().getColor(R.color.white));
            mBtnSend.setText("发送验证码");
        }
    };
}
