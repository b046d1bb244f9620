/*
 * Changes the user's password. The top bar's right button runs save, which validates the three
 * fields. Only if they pass does it send the old and new passwords to the server, and it closes
 * the screen on success.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.customer.jalvatro.com.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.mine_reset_password)
public class MineChangePasswordAct extends BaseAct {
    @InjectView(R.id.top_bar)
    TopBar mTopBar;
    @InjectView(R.id.tv_password_old)
    EditText txtOld;
    @InjectView(R.id.tv_password_new)
    EditText txtNew;
    @InjectView(R.id.tv_password_new_repeat)
    EditText txtNewRepeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("修改密码");
        mTopBar.setBackBtnFinish(this);
        mTopBar.setRightBtn("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }

    /**
     * Checks run in order and stop at the first failure: the old password must not be blank, the
     * new password must be at least 6 characters, and the repeat must equal the new one. Every
     * comparison and the request use trimmed text, so "  abc12 " counts as 5 characters and is
     * rejected.
     */
    void save() {
        if (txtOld.getText().toString().trim().equals("")) {
            Utils.showToast(MineChangePasswordAct.this, "请输入旧密码");
        } else if (txtNew.getText().toString().trim().length() < 6) {
            Utils.showToast(MineChangePasswordAct.this, "新密码长度不能小于6");
        } else if (!txtNew.getText().toString().trim().equals(txtNewRepeat.getText().toString().trim())) {
            Utils.showToast(MineChangePasswordAct.this, "两次输入的密码不一致");
        } else {
            getAPI().user_updatePassword(getClass(), txtOld.getText().toString().trim(), txtNew.getText().toString().trim(), new HttpCallBackBiz<BaseResp>() {

                @Override
                public void onFail(Exception e) {
                    // A failure shows a fixed message and leaves the fields as they are for
                    // another try.
                    Utils.showToast(MineChangePasswordAct.this, "密码修改失败");
                }

                @Override
                public void onSuccess(BaseResp arg0) {
                    Utils.showToast(MineChangePasswordAct.this, "密码修改成功");
                    finish();
                }
            });
        }
    }
}
