/*
 * Completes sign-up by collecting a nickname and a password entered twice, checking them locally,
 * and then sending the nickname and password to the server. Everything is driven from the confirm
 * button's listener. On a successful reply the returned user is logged in and the screen closes.
 * Failures show a toast only when they are BizExceptions.
 */
package com.belvitix.customer.biz.sdk.user.ui.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.biz.sdk.user.api.resp.LoginResp;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.usercenter.UserManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_register_set_info)
public class RegisterSetInfoAct extends BaseAct {
    @InjectView(R.id.tb_base)
    TopBar mTopbar;

    @InjectView(R.id.et_nickname)
    EditText mEtNickName;

    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.et_password_repeat)
    EditText et_password_repeat;

    @InjectView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("注册");
        mTopbar.setBackBtnFinish(this);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is not trimmed, so only completely empty text is refused and a
                // nickname made of spaces is sent as is.
                String nickName = mEtNickName.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showToast(RegisterSetInfoAct.this, "请输入昵称");
                    return;
                }
                // Both passwords are trimmed before any check, so " abc123 " counts as six
                // characters and passes the minimum.
                String password = mEtPassword.getText().toString().trim();
                String re_pwd = et_password_repeat.getText().toString().trim();
                // The checks run in the order empty, repeat empty, mismatch, under 6 and over 20.
                // A password of 6 to 20 characters inclusive is accepted.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(RegisterSetInfoAct.this, "密码不能为空或者空格");
                } else if (TextUtils.isEmpty(re_pwd)) {
                    ToastUtils.showToast(RegisterSetInfoAct.this, "请输入重复密码");
                } else if (!password.equals(re_pwd)) {
                    ToastUtils.showToast(RegisterSetInfoAct.this, "两次输入密码不一致");
                } else if (password.length() < 6) {
                    ToastUtils.showToast(RegisterSetInfoAct.this, "密码长度不能小于6");
                } else if (password.length() > 20) {
                    ToastUtils.showToast(RegisterSetInfoAct.this, "密码长度不能大于20");
                } else {
                    showProgressDialog();
                    UserApi.getInstance().user_registerSetInfo(getClass(), nickName, password, new HttpCallBackBiz<LoginResp>() {
                        @Override
                        public void onSuccess(LoginResp result) {
                            handleSetInfoResp(result);
                        }

                        public void handleSetInfoResp(LoginResp resp) {
                            hiddenProgressDialog();
                            // An unsuccessful reply only closes the dialog, leaving the form
                            // filled in for another attempt.
                            if (resp.isSuccess()) {
                                ToastUtils.showToast(RegisterSetInfoAct.this, "注册成功,请直接登录");
                                UserManager.login(RegisterSetInfoAct.this,resp.getRst().user);
                                finish();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            hiddenProgressDialog();
                            if (e instanceof BizException) {
                                ToastUtils.showToast(RegisterSetInfoAct.this, ((BizException) e).getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }
}
