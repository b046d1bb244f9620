/*
 * Sets a new password for the number that the forgot-password screen verified. handlerIntent reads
 * the "phone" extra, and the confirm button validates the two password fields. It then sends the
 * number, the password and the repeat to reset_password. On success it shows a message and hands
 * off to TS2Act.toLogin; on failure it shows the error's message.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.view.TopBar;
import com.customer.jalvatro.com.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_reset_password)
public class MineResetPasswordAct extends BaseAct {
    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_confirm)
    EditText et_confirm;
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Filled only by handlerIntent; if the extra is absent it stays null and is passed to the
     * request as is.
     */
    private String phone;
    private String password;
    private String repeatPassword;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("重置密码");
        mTopBar.setBackBtnFinish(this);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPassword()) {
                    TSApp.getApp(MineResetPasswordAct.this).getApi().reset_password(MineResetPasswordAct.this.getClass(), phone, password, repeatPassword, new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                            Toast.makeText(MineResetPasswordAct.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                            TS2Act.toLogin(MineResetPasswordAct.this);
                        }

                        @Override
                        public void onFail(Exception e) {
                            Toast.makeText(MineResetPasswordAct.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });

    }

    /**
     * Copies both fields into password and repeatPassword as a side effect, which the click
     * handler then sends, so it must run before the request. Checks stop at the first failure:
     * empty password, empty repeat, then mismatch. Text is not trimmed, so "abc " and "abc" count
     * as different.
     */
    private boolean checkPassword() {
        password = et_password.getText().toString();
        repeatPassword = et_confirm.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(repeatPassword)) {
            Toast.makeText(this, "请输入重复密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!password.equals(repeatPassword)) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // The key must match the extra that MineForgetPasswordAct puts on its Intent.
        phone = intent.getStringExtra("phone");
    }
}
