/*
 * Changes the signed-in user's password. The top bar's right button runs submit, which validates
 * the three fields and, only if all checks pass, calls the update API. On success it calls
 * Utils.onPasswordChanged and closes the screen.
 */
package com.belvitix.customer.biz.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvitix.customer.R;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_change_password)
public class ChangePasswordAct extends BaseAct {

    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.txt_old)
    EditText txtOld;
    @InjectView(R.id.txt_new)
    EditText txtNew;
    @InjectView(R.id.txt_new_repeat)
    EditText txtNewRepeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle("修改密码");
        mTopBar.setBackBtnFinish(this);
        mTopBar.setRightBtn("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, all on trimmed text: old password
     * non-empty, new password non-empty, new length from 6 to 20 inclusive, and the repeat equal
     * to the new one. For example, " abc12 " trims to "abc12", which has length 5 and is rejected
     * as too short.
     */
    void submit() {
        if (txtOld.getText().toString().trim().equals("")) {
            Utils.showToast(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(txtNew.getText().toString().trim())) {
            Utils.showToast(this, "密码不能为空或者空格");
        } else if (txtNew.getText().toString().trim().length() < 6) {
            Utils.showToast(this, "新密码长度不能小于6");
        } else if (txtNew.getText().toString().trim().length() > 20) {
            Utils.showToast(this, "新密码长度不能大于20");
        } else if (!txtNew.getText().toString().trim().equals(txtNewRepeat.getText().toString().trim())) {
            Utils.showToast(this, "两次输入的密码不一致");
        } else {
            // The trimmed values are what get sent, so leading or trailing spaces typed into
            // either password are dropped.
            getAPI().user_updatePassword(
                    getClass(),
                    txtOld.getText().toString().trim(),
                    txtNew.getText().toString().trim(),
                    new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                            Utils.showToast(ChangePasswordAct.this, "密码修改成功");
                            Utils.onPasswordChanged(ChangePasswordAct.this);
                            ChangePasswordAct.this.finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Only business errors reach the user; other failures give no message.
                            if (e instanceof BizException) {
                                Utils.showToast(ChangePasswordAct.this, e.getMessage());
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }
}
