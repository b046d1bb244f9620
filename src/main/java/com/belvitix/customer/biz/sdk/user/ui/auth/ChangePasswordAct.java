/*
 * Screen for changing a password: onCreate wires the top bar's right button to validateAndSubmit,
 * which checks the three text fields in a fixed order and stops at the first failed check with a
 * toast. Only when every check passes does it call UserApi.user_updatePassword with the trimmed
 * old and new passwords. The callback shows a success toast, hides the keyboard and closes the
 * screen, while a failure shows a message only when it is a BizException.
 */
package com.belvitix.customer.biz.sdk.user.ui.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(2130969211)
public class ChangePasswordAct extends BaseAct{
    @InjectView(2131624073)
    TopBar mTopBar;

    @InjectView(2131626262)
    EditText txtOld;

    @InjectView(2131626263)
    EditText txtNew;

    @InjectView(2131626264)
    EditText txtNewRepeat;
    
    public ChangePasswordAct()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch (Throwable e)
        {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("修改密码");
        mTopBar.setBackBtnFinish(this);
        // The right-hand top bar button is the only path into validateAndSubmit.
        mTopBar.setRightBtn("完成", new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                validateAndSubmit();
            }
        });
    }

    /**
     * Checks run in order: old password present, new password present, length from 6 to 20, and
     * the repeat matching; the first failure returns early, so a later message never replaces an
     * earlier one.
     */
    void validateAndSubmit()
    {
        // Trimming first means an old password made only of spaces counts as empty.
        if (txtOld.getText().toString().trim().equals("")) {
            ToastUtils.showToast(this,"请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(txtNew.getText().toString().trim())) {
            ToastUtils.showToast(this,"密码不能为空或者空格");
            return;
        }
        // Length is measured after trimming, so "  abc12  " counts as 5 characters and is
        // rejected, while exactly 6 or exactly 20 characters pass.
        if (txtNew.getText().toString().trim().length() < 6)
        {
            ToastUtils.showToast(this,"新密码长度不能小于6");
            return;
        }
        if (txtNew.getText().toString().trim().length() > 20)
        {
            ToastUtils.showToast(this,"新密码长度不能大于20");
            return;
        }
        // Both sides are trimmed before comparing, so "abc123" and "abc123 " count as matching.
        if (!txtNew.getText().toString().trim().equals(txtNewRepeat.getText().toString().trim()))
        {
            ToastUtils.showToast(this,"两次输入的密码不一致");
            return;
        }

        // The trimmed values are what get sent, so any leading or trailing spaces typed into a
        // password never reach the server.
        UserApi.getInstance().user_updatePassword(this.getClass(),txtOld.getText().toString().trim() ,txtNew.getText().toString().trim(), new HttpCallBackBiz<BaseResp>()
        {
            @Override
            public void onSuccess(BaseResp resp)
            {
                ToastUtils.showToast(ChangePasswordAct.this, "密码修改成功");
                Utils.hiddenKeyBoard(ChangePasswordAct.this);
                finish();
            }

            @Override
            public void onFail(Exception e)
            {
                // Failures that are not a BizException show nothing, and the screen stays open.
                if (e instanceof BizException){
                    ToastUtils.showToast(ChangePasswordAct.this,e.getMessage());
                }
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri)
    {
    }
    
}
