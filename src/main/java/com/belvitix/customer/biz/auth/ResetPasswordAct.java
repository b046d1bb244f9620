/*
 * Collects a new password twice, checks it locally and sends it with a phone number through
 * reset_password, then shows success and sends the user to login. The phone number comes from the
 * launching Intent through handlerIntent and waits in a field until the button is tapped.
 * validateInput stores the trimmed values as a side effect, so the request always carries exactly
 * the values just checked.
 */
package com.belvitix.customer.biz.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView( R.layout.ui_reset_password)
public class ResetPasswordAct extends BaseAct {

    @InjectView(R.id.mTopBar)
    TopBar  mTopBar;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_confirm)
    EditText et_confirm;
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;

    String password;
    String confirmPassword;
    String phone;//验证手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle("重置密码");
        mTopBar.setBackBtnFinish(this);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no braces, this if guards the whole request statement, so nothing is sent
                // unless every check passes.
                if (validateInput())
                	
                	
                    TSAppUtil.getApp(ResetPasswordAct.this).getApi().reset_password(getClass(),phone, password, confirmPassword,
                            new HttpCallBackBiz<BaseResp>() {
                                @Override
                                public void onSuccess(BaseResp t) {
                                	Toast.makeText(ResetPasswordAct.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                                    
                                    // After a successful reset the user is sent to log in with the
                                    // new password.
                                    TS2Act.toLogin(ResetPasswordAct.this);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    // Only BizException messages are shown; any other failure ends
                                    // here without a message.
                                    if (e instanceof BizException) {
                                        Utils.showToast(ResetPasswordAct.this, e.getMessage());
                                    }
                                }
                            });
            }
        });
    }

    final boolean validateInput(){
        boolean ret = false;
        // Both entries are trimmed first, so a password of only spaces counts as empty and leading
        // or trailing spaces are never sent.
        password = et_password.getText().toString().trim();
        confirmPassword = et_confirm.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(ResetPasswordAct.this, "密码不能为空或者空格", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(ResetPasswordAct.this, "请输入重复密码", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmPassword)) {
            // Checks stop at the first failure. Once the two values match, length is checked on
            // password alone and must be 6 to 20 inclusive, e.g. "abc" entered twice passes here
            // but fails the minimum below.
            Toast.makeText(ResetPasswordAct.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Utils.showToast(ResetPasswordAct.this,"密码长度不能小于6");
        } else if (password.length() > 20) {
            Utils.showToast(ResetPasswordAct.this, "密码长度不能大于20");
        } else {
        	ret = true;
        }
        return ret;
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // getStringExtra returns null when there is no "phone" extra, and that null is then passed
        // to reset_password.
        phone = intent.getStringExtra("phone");
    }

}
