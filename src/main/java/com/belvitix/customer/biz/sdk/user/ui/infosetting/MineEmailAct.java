/*
 * Lets the user edit an email address. The field starts with the value taken from the launching
 * URI's email query parameter. The top bar's right button validates the trimmed text and returns
 * it in the email result extra only when it differs from that starting value.
 */
package com.belvitix.customer.biz.sdk.user.ui.infosetting;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.taltedex.amutil.ToastUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_modify_email)
public class MineEmailAct extends BaseAct {

    @InjectView(R.id.etxt_email)
    EditText etxtEmail;

    @InjectView(R.id.top_bar)
    TopBar mTopBar;

    /**
     * Empty until handlerIntent reads a URI. It becomes null if the URI has no email parameter,
     * because getQueryParameter returns null in that case.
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
             saveEmail();
             }
        });
        etxtEmail.setText(originalEmail);
    }

    public void clear(View view) {
        etxtEmail.setText("");
    }

    void saveEmail() {
        // Validation runs first, so an unchanged but malformed address still shows the toast
        // instead of closing the screen.
        if(!Utils.isEmail(etxtEmail.getText().toString().trim())){
            ToastUtils.showToast(this, "邮箱格式不正确");
        }else if( etxtEmail.getText().toString().trim().equals(originalEmail)){
            //如果用户的邮箱前后没有改变，finish()
            finish();
        }else{
            // The caller reads the trimmed address from the email extra. The unchanged branch
            // above finishes without setting any result.
            setResult(RESULT_OK, new Intent().putExtra("email",etxtEmail.getText().toString().trim()));
            finish();
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null){
            originalEmail = uri.getQueryParameter("email");
        }
    }

}
