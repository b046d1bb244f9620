/*
 * Lets the user change a nickname. The field starts with the nick query parameter of the launching
 * URI, and the confirm button validates the trimmed text. A changed value is sent through UserApi,
 * and only after the server reports success does the screen store the nick locally, return it as
 * the nick result extra, post a refresh intent on the event bus and close. Leaving the screen by
 * any route hides the soft keyboard.
 */
package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_modify_nickname)
public class MineNickAct extends BaseAct{

    @InjectView(R.id.etxt_nick)
    EditText etxtNick;
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;

    @InjectView(R.id.top_bar)
    TopBar mTopBar;

    String originalNick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle("修改昵称");
        mTopBar.setBackBtnFinish(this);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveNick();
            }
        });
        etxtNick.setText(originalNick);
        // Places the cursor after the prefilled text so the user can edit from its end directly.
        Editable etable = etxtNick.getText();
        Selection.setSelection(etable, etable.length());
    }

    public void clear(View view) {
        etxtNick.setText("");
    }

    final void saveNick() {
        final String nick = etxtNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            ToastUtils.showToast(this, "用户名不能为空");
        } else if (Utils.calculateLength(nick) > 11) {
            ToastUtils.showToast(this, "昵称长度过长");
        } else if(TextUtils.equals(originalNick, nick)){
            finish();
        } else {
            requestNickUpdate(etxtNick.getText().toString().trim());
        }
    }

    private void requestNickUpdate(final String nick) {
        // Both callbacks hide this dialog, so it is dismissed whether the request succeeds or
        // fails.
        showProgressDialog("保存中...");
        UserApi.getInstance().user_update_nick(getClass(), nick, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                hiddenProgressDialog();
                ToastUtils.showToast(MineNickAct.this, "昵称更新成功");
                // The locally stored nick changes only on success, so a failed request leaves it
                // untouched.
                UserManager.updateNick(MineNickAct.this, nick);
                setResult(RESULT_OK, new Intent().putExtra("nick", etxtNick.getText().toString().trim()));
                // Subscribers on the event bus receive this intent, whose action is
                // mine_personal_info_refresh.
                Intent myIntent = new Intent("mine_personal_info_refresh");
                TSEvent.getBus().post(myIntent);
                hideKeyboard();
                finish();
            }

            @Override
            public void onFail(Exception error) {
                hiddenProgressDialog();
                // Only BizException messages are shown to the user. Any other failure just
                // dismisses the dialog and keeps the screen open for another attempt.
                if (error instanceof BizException) {
                    ToastUtils.showToast(MineNickAct.this, error.getMessage());
                }
            }
        });


    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            originalNick = uri.getQueryParameter("nick");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the keyboard is also hidden when the user leaves with the back
        // button, not only on the success path.
        hideKeyboard();
    }
}
