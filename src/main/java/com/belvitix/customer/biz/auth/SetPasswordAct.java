/*
 * Lets the user choose a password, checks the two entries locally and sends the confirmed value
 * through user_updateSetPassword, handing the reply to handleSetPasswordResult. The activity
 * registers itself on the shared bus in onCreate and unregisters in onDestroy. On success, a
 * logged-in user gets the stored password replaced and an Intent with action "set_pwd_success"
 * posted on the bus; anyone else is sent to login. In both cases the screen then closes.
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
import com.belvitix.customer.api.resp.LoginResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.ui_reset_password)
public class SetPasswordAct extends BaseAct {
    @InjectView(R.id.mTopBar)
    TopBar  mTopBar;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_confirm)
    EditText et_confirm;
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;

    private String password;
    String confirmPassword;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle("设置密码");
        mTopBar.setBackBtnFinish(this);

        // Reuses the reset-password layout, so the title and this hint are set here to suit
        // setting a password.
        et_password.setHint("请输入密码");
        TSAppUtil.getBus().register(this);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirmPassword is sent; validateInput has just checked that it equals
                // password.
                if (validateInput())
                    TSAppUtil.getApp(SetPasswordAct.this).getApi().user_updateSetPassword(getClass(), confirmPassword,
                            new HttpCallBackBiz() {

								@Override
								public void onSuccess(BaseResp t) {
                                    // The callback is untyped, so the reply is cast to LoginResp
                                    // before it is handled.
                                    handleSetPasswordResult((LoginResp)t);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    // Business errors show the server's message, and every other
                                    // failure shows a fixed failure text.
                                    if (e instanceof BizException) {
                                        //设置密码失败
                                        Utils.showToast(SetPasswordAct.this, e.getMessage());
                                    } else {
                                        Utils.showToast(SetPasswordAct.this, "设置密码失败");
                                    }
                                }
                            });
            }
        });
    }

    final boolean validateInput(){
        boolean ret = false;
        // Same checks as the reset screen: the values are trimmed, must be non-empty and equal,
        // and the length must be 6 to 20 inclusive, with a toast at the first failure.
        password = et_password.getText().toString().trim();
        confirmPassword = et_confirm.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(SetPasswordAct.this, "密码不能为空或者空格", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(SetPasswordAct.this, "请输入重复密码", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(SetPasswordAct.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Utils.showToast(SetPasswordAct.this,"密码长度不能小于6");
        } else if (password.length() > 20) {
            Utils.showToast(SetPasswordAct.this, "密码长度不能大于20");
        } else {
        	ret = true;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus does not keep a reference to this
        // destroyed activity.
        TSAppUtil.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * This screen needs no extras, so nothing is read from the Intent.
     */
    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    public void handleSetPasswordResult(LoginResp response){
        Toast.makeText(this, "设置密码成功", Toast.LENGTH_SHORT).show();
        // Records an analytics event with an empty parameter map.
        TCAgent.onEvent(SetPasswordAct.this, "登录页点击","成功设置密码",new HashMap<String, String>());
        // A logged-in user stays in the app, so the password saved on the device is replaced to
        // match the one just set.
        if(UserManager.isLoggedIn2(SetPasswordAct.this)){
            UserManager.updatePassword(SetPasswordAct.this, confirmPassword);
            Intent intent = new Intent("set_pwd_success");
            TSAppUtil.getBus().post(intent);
        }else {
            TS2Act.toLogin(SetPasswordAct.this);
        }
        // Runs on both branches, so this screen never stays open after a successful set.
        finish();
    }

}
