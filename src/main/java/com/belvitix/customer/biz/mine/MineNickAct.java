/*
 * Lets the user edit their nickname and send it to the server. A prefill value taken from the
 * launching Uri's "nick" query parameter fills the edit box. The confirm button checks the trimmed
 * text before calling the update API. On success the new nick is saved locally, also sent to the
 * Easemob chat account if logged in there, returned to the caller as the "nick" result extra and
 * announced on the app bus before the screen closes.
 */
package com.belvitix.customer.biz.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvitix.customer.R;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.easemob.chat.EMChatManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 修改昵称
 */
@ContentView(R.layout.act_mine_nickname)
public class MineNickAct extends BaseAct {

    /**
     * Prefill text, overwritten by handlerIntent from the "nick" query parameter when a Uri is
     * present.
     */
    String nick = "";
    @InjectView(R.id.btn_confirm)
    Button btn_confirm;
    @InjectView(R.id.txt_nick)
    EditText etxtNick;
    @InjectView(R.id.toolbar)
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("修改昵称");
        mTopBar.setBackBtnFinish(this);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        etxtNick.setText(nick);
        Editable etext = etxtNick.getText();
        // Puts the cursor after the last character so the user can keep typing or delete from the
        // end.
        Selection.setSelection(etext, etext.length());
    }

    public void clear(View view) {
        etxtNick.setText("");
    }

    void submit() {
        // Trimmed first, so a nickname of only spaces counts as empty and is rejected.
        if (TextUtils.isEmpty(etxtNick.getText().toString().trim())) {
            Utils.showToast(MineNickAct.this, "用户名不能为空");
            return;
        }
        //11个字符
        if (Utils.getCharLength(etxtNick.getText().toString().trim()) > 11) {
            Utils.showToast(MineNickAct.this, "昵称长度过长");
            return;
        }
        updateNick(etxtNick.getText().toString().trim());
    }

    void updateNick(final String nick) {
        final ProgressDialog progressDialog = new ProgressDialog(MineNickAct.this);
        progressDialog.setMessage("正在努力为您修改...");
        progressDialog.show();
        // The nick parameter is the trimmed text already validated in submit; the dialog stays up
        // until one of the two callbacks cancels it.
        getAPI().user_update_nick(getClass(), nick, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
                progressDialog.cancel();
                Utils.showToast(MineNickAct.this, "昵称更新成功");
                // Local profile is updated only after the server accepted the change, so a failed
                // request leaves the cached nick untouched.
                UserManager.updateNick(MineNickAct.this, nick);
                if (UserManager.isHxLoggedIn(MineNickAct.this)) {
                    EMChatManager.getInstance().updateCurrentUserNick(nick);
                }
                // The extra key "nick" matches MinePersonalInfoAct.KEY_NICK, which reads it back
                // under request code REQUEST_NICK.
                setResult(RESULT_OK, new Intent().putExtra("nick", etxtNick.getText().toString().trim()));
                Intent mIntent = new Intent("mine_personal_info_refresh");
                TSAppUtil.getBus().post(mIntent);
                Utils.hideKeyboard(MineNickAct.this, etxtNick);
                finish();
            }

            @Override
            public void onFail(Exception e) {
                progressDialog.cancel();
                // Only BizException messages reach the user; any other failure just closes the
                // progress dialog and leaves the screen open for a retry.
                if (e instanceof BizException) {
                    Utils.showToast(MineNickAct.this, e.getMessage());
                }
            }
        });
    }

    @Override
    public void handlerIntent(Intent mIntent, Uri data) {

        if (data != null) {
            nick = data.getQueryParameter("nick");
        }
    }
}
