/*
 * Binds a phone number to the user in two steps: the send button requests a verification code for
 * the typed number, and the next button confirms the typed code. The number is captured into phone
 * when the code is requested. That stored value, not the edit box's later contents, is what gets
 * saved locally and returned to the caller. After a successful send, timer locks the send button
 * for 60 seconds and restores it when the countdown ends, and onDestroy stops it.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.mine_bind)
public class MineBindPhoneAct extends BaseAct {
    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.btn_send)
    Button mBtnSend;
    @InjectView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @InjectView(R.id.btn_next)
    Button mBtnNext;
    /**
     * Set on every send click before the request completes, so a failed send still overwrites it.
     * It is read only after the confirm request succeeds.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("绑定手机");
        mTopbar.setBackBtnFinish(this);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mEtPhone.getText().toString();
                TSApp.sApp.getApi().user_bind_phone(MineBindPhoneAct.this.getClass(), phone, new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        Utils.showToast(MineBindPhoneAct.this,"发送成功");
                        // Cancelling first makes a repeated successful send restart the countdown
                        // from 60 seconds instead of leaving the earlier countdown running.
                        timer.cancel();
                        timer.start();
                        mBtnSend.setEnabled(false);
                        mBtnSend.setTextColor(getResources().getColor(R.color.text_normal));
                        mBtnSend.setBackgroundResource(R.drawable.shap_right_rect_enabled);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(MineBindPhoneAct.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mEtVerifyCode.getText().toString();
                // An empty code skips the request silently, with no message shown.
                if(!TextUtils.isEmpty(code))
                    TSApp.sApp.getApi().user_confirmBindPhone(MineBindPhoneAct.this.getClass(), code,new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                            Utils.showToast(MineBindPhoneAct.this, "绑定手机号码成功！");
                            // Records the number with UserManager and returns it to the caller as
                            // the "phone" result extra before the screen closes.
                            UserManager.updatePhone(MineBindPhoneAct.this, phone);
                            setResult(RESULT_OK,new Intent().putExtra("phone",phone));
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            Utils.showToast(MineBindPhoneAct.this, "绑定手机号码失败！");
                        }
                    });
            }
        });
    }

    /**
     * Counts down 60 seconds in 1-second ticks. The label shows whole seconds, rounded down, so
     * 59400 ms left shows 59.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnSend.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mBtnSend.setEnabled(true);
            mBtnSend.setBackgroundResource(R.drawable.selector_right_rect);
            mBtnSend.setTextColor(getResources().getColor(R.color.white));
            mBtnSend.setText("发送验证码");
        }
    };

	@Override
	public void handlerIntent(Intent intent, Uri data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the button of a destroyed screen.
        timer.cancel();
    }
}
