/*
 * Lets the user choose a password after binding a phone, then logs them in. On a confirm click,
 * validateInput checks the two entries and stores the trimmed confirmation in confirmPassword,
 * which is the value user_ThirdSetPassword sends. On success the returned user is logged in and
 * the screen closes.
 */
package com.belvitix.customer.biz.sdk.user.ui.auth;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.biz.sdk.user.api.resp.LoginResp;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.am_user_act_setpassword)
public class ThirdSetPasswordAct extends BaseAct {

    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_confirm)
    EditText et_confirm;
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;
    @InjectView(R.id.topbar)
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("设置密码");
        mTopBar.setBackBtnFinish(this);


        et_password.setHint("请输入密码");
        TSEvent.getBus().register(this);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    // confirmPassword was filled by the validateInput call just above, so the
                    // request carries the entries as they stood at this click.
                    UserApi.getInstance().user_ThirdSetPassword(getClass(),confirmPassword, new HttpCallBackBiz() {
                        @Override
                        public void onSuccess(BaseResp resp) {
                            handleSetPasswordSuccess((LoginResp) resp);
                        }

                        void handleSetPasswordSuccess(LoginResp resp) {
                            ToastUtils.showToast(ThirdSetPasswordAct.this, "设置密码成功");
                            UserManager.login(ThirdSetPasswordAct.this,resp.getRst().user);
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Only business errors are shown to the user; other failures stay
                            // silent.
                            if (e instanceof BizException)
                                ToastUtils.showToast(ThirdSetPasswordAct.this, e.getMessage());
                        }
                    });
                }
            }
        });

    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    private String password;
    /**
     * Set only by validateInput, and equal to password whenever validation passes.
     */
    String confirmPassword;

    /**
     * Checks run in order and only the first failure is shown: empty password, empty confirmation,
     * mismatch, then length. Both values are trimmed first, so "  abc123  " counts as six
     * characters and a password of only spaces counts as empty. Lengths 6 to 20 inclusive pass,
     * while "abc12" (5 characters) or any 21-character entry is rejected.
     */
    final boolean validateInput(){
        boolean isOk = false;
        password = et_password.getText().toString().trim();
        confirmPassword = et_confirm.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            ToastUtils.showToast(this, "密码不能为空或者空格");
        } else if (TextUtils.isEmpty(confirmPassword)){
            ToastUtils.showToast(this, "请输入重复密码");
        } else if (!password.equals(confirmPassword)){
            ToastUtils.showToast(this, "两次输入密码不一致");
        } else if (password.length() < 6){
            ToastUtils.showToast(this, "密码长度不能小于6");
        } else if (password.length() > 20){
            ToastUtils.showToast(this, "密码长度不能大于20");
        }
        else
            isOk = true;
        return isOk;
    }



}
