/*
 * Lets the user edit a bound email address and returns it to the calling screen as an activity
 * result. handlerIntent keeps the starting address from the launch Uri's "email" query parameter,
 * and onCreate puts it in the field. The top bar's right button runs submit, which rejects an
 * invalid address, closes with no result when nothing changed, and otherwise returns the trimmed
 * address under the "email" extra.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belvitix.customer.R;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 绑定邮箱
 *
 */
@ContentView(R.layout.b_mine_act_email)
public class MineEmailAct extends BaseAct {
    @InjectView(R.id.top_bar)
    TopBar mTopBar;
    @InjectView(R.id.etxt_email)
    EditText etxtEmail;

    /**
     * Starting address, shown in the field and compared with the edited text in submit to tell
     * whether anything changed.
     */
    String originalEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopBar.setTitle("绑定邮箱");

        mTopBar.setBackBtnFinish(this);
        mTopBar.setRightBtn("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        etxtEmail.setText(originalEmail);
    }

    /**
     * Takes a View so it fits the click-handler signature; it only empties the field.
     */
    public void clear(View v) {
        etxtEmail.setText("");
    }

    void submit() {
        if (!Utils.isValidEmail(etxtEmail.getText().toString().trim())){
            Utils.showToast(this, "邮箱格式不正确");
            return;
        }
        // An unchanged address finishes without calling setResult, so the caller gets Android's
        // default canceled result rather than RESULT_OK.
        if (etxtEmail.getText().toString().trim().equals(originalEmail)) {
            finish();
            return;
        }
        Intent intent = new Intent().putExtra("email", etxtEmail.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void handlerIntent(Intent intent, Uri u) {
        if (u != null) {
            originalEmail = u.getQueryParameter("email");
        }
    }
}
