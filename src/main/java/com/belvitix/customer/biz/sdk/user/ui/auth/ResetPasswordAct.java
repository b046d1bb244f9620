/*
 * Sets a new password for the phone number passed in the launching intent's "phone" extra.
 * handlerIntent stores that number, and the confirm button runs validateInput, which also copies
 * the two trimmed passwords into fields. Only when validation passes does the button send the
 * phone and both passwords to reset_password. A successful reply shows a toast and opens the login
 * screen.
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
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_reset_pwd)
public class ResetPasswordAct extends BaseAct {


    @InjectView(R.id.et_password)
    EditText et_password;

    @InjectView(R.id.et_confirm)
    EditText et_confirm;

    @InjectView(R.id.btn_confirm)
    Button btn_confirm;

    @InjectView(R.id.tb_base)
    TopBar mTopBar;


    /**
     * Set only by handlerIntent from the "phone" extra. It stays null if no intent arrives or the
     * extra is absent.
     */
    String phone;

    /**
     * Written by validateInput on every click and read by the reset request right after, so
     * validation must run first.
     */
    String password;
    String confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("重置密码");
        mTopBar.setBackBtnFinish(this);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    UserApi.getInstance().reset_password(getClass(), phone, password, confirmPassword, new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp result) {
                            ToastUtils.showToast(ResetPasswordAct.this,"修改密码成功");
                            TS2Act.toLogin(ResetPasswordAct.this);
                        }

                        // Only BizException messages reach the user. Other failures are silent.
                        @Override
                        public void onFail(Exception e) {
                            if (e instanceof BizException) {
                                ToastUtils.showToast(ResetPasswordAct.this,((BizException) e).getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true only when every rule passes, using the same 6 to 20 trimmed-character limits as
     * sign-up. A 5-character password shows the "too short" toast and returns false. The fields
     * are overwritten even when it fails.
     */
    final boolean validateInput (){
        password = et_password.getText().toString().trim();
        confirmPassword = et_confirm.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this,"密码不能为空或者空格");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(this,"请输入重复密码");
        } else if (! password.equals(confirmPassword)) {
            ToastUtils.showToast(this,"两次输入密码不一致");
        } else if (password.length() < 6) {
            ToastUtils.showToast(this,"密码长度不能小于6");
        } else if (password.length() > 20) {
            ToastUtils.showToast(this,"密码长度不能大于20");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // A null intent leaves phone unchanged.
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
    }
}
