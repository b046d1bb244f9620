/*
 * Starts password recovery for a phone number. The send button requests a verification code for
 * the typed number. The next button checks the typed code against that number, then opens
 * MineResetPasswordAct with the number as its "phone" extra. Both buttons share one onClick that
 * branches on the view id. After a successful send, timer disables the send button for 60 seconds
 * and re-enables it when it runs out, and onDestroy stops it.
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
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_register)
public class MineForgetPasswordAct extends BaseAct implements View.OnClickListener {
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
    @InjectView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Captured on each send click that has a non-empty number. It is what MineResetPasswordAct
     * receives, while the verify request reads the edit box again.
     */
    private String phone;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setBackBtnFinish(this);
        mTopbar.setTitle("忘记密码");
        mTopbar.setRightBtnVisiable(View.GONE);
        tv_tip.setText("输入你的手机号码，找回你的密码");
        mBtnSend.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Only a non-empty code is checked; otherwise a prompt asks for it and no request
                // is made.
                if (!TextUtils.isEmpty(mEtVerifyCode.getText().toString()))
                    TSApp.getApp(this).getApi().confirm_verifyCode(getClass(), mEtPhone.getText().toString(), mEtVerifyCode.getText().toString(), new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                            // The reset screen gets the number stored at send time, which can
                            // differ from the one just verified if the field was edited since.
                            startActivity(new Intent(MineForgetPasswordAct.this, MineResetPasswordAct.class).putExtra("phone", phone));
                        }

                        @Override
                        public void onFail(Exception e) {
                            Toast.makeText(MineForgetPasswordAct.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                else
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_send:
                phone = mEtPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    TSApp.getApp(this).getApi().forget_password(MineForgetPasswordAct.this.getClass(), phone, new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp baseResp) {
                            Utils.showToast(MineForgetPasswordAct.this, "发送成功");
                            // Cancel before start, so a second successful send restarts the full
                            // 60-second countdown.
                            timer.cancel();
                            timer.start();
                            mBtnSend.setEnabled(false);
                            mBtnSend.setTextColor(getResources().getColor(R.color.text_normal));
                            mBtnSend.setBackgroundResource(R.drawable.shap_right_rect_enabled);
                        }

                        @Override
                        public void onFail(Exception e) {
                            Toast.makeText(MineForgetPasswordAct.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Ticks each second for 60 seconds, and the label is the remaining milliseconds divided by
     * 1000, so 42800 ms shows 42. At the end, onFinish restores the enabled look and the original
     * text.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no tick touches the button after the screen is gone.
        timer.cancel();
    }
}
