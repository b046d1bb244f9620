/*
 * Runs the first registration step: the phone number, sending a verification code, entering that
 * code, and accepting the user agreement. The send button checks the phone number and calls
 * user_register. On success it starts the shared countDownTimer, which keeps the send button
 * disabled and counting down for 60 seconds until onFinish restores it. The next button checks the
 * phone again, requires a code and the agreement checkbox, then calls user_confirmRegisterVerify
 * with the code only. A number that is already registered is sent to login; any other result opens
 * the local "registercomplete" page. onDestroy cancels the timer.
 */
package com.belvitix.customer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.RegisterResp;
import com.belvitix.customer.api.resp.RegisterVerifyResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_register)
public class RegisterAct extends BaseAct {

	@InjectView(R.id.topbar)
	TopBar mTopbar;

	@InjectView(R.id.et_phone)
	EditText mEtPhone;
	@InjectView(R.id.btn_send)
	Button mBtnSend;
	@InjectView(R.id.et_verify_code)
	EditText mEtVerifyCode;
	@InjectView(R.id.chb_protocal)
	CheckBox mCheckProtocal;
	@InjectView(R.id.btn_next)
	Button mBtnNext;
	@InjectView(R.id.tv_protocal)
	TextView mTvProtocal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTopbar.setTitle("注册");
		mTopbar.setBackBtnFinish(this);

		mCheckProtocal.setChecked(true);// 默认选中协议

		// 发送验证码
		mBtnSend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number is trimmed, and only emptiness and a maximum length of 11 characters
				// are checked: 12 characters are rejected, while a 5-character or non-digit value
				// passes through to the server.
				String phone = mEtPhone.getText().toString().trim();

				if (TextUtils.isEmpty(phone)) {
					Utils.showToast(RegisterAct.this, "请输入手机号码");
					return;
				} else if (phone.length() > 11) {
					Utils.showToast(RegisterAct.this, "手机号码过长");
					return;
				}

				// Both onSuccess and onFail hide this dialog, so it closes whichever way the
				// request ends.
				showProgressDialog("请稍等...");

				TSAppUtil.app.getApi()
						.user_register(getClass(), phone, new HttpCallBackBiz() {
							@Override
							public void onSuccess(BaseResp resp) {
								onRegisterResult((RegisterResp) resp);
							}

							// The cast expects a RegisterResp for this call. The countdown starts
							// only when rst is non-null and success is true; otherwise the dialog
							// just closes with no message.
							public void onRegisterResult(RegisterResp resp) {
								hiddenProgressDialog();

								if (resp.getRst() != null && resp.getRst().success) {
									// Cancelling before starting restarts the count from 60
									// seconds if an earlier countdown is still running.
									countDownTimer.cancel();// 取消倒计时
									countDownTimer.start();// 开始倒计时

									mBtnSend.setEnabled(false);// 设置灰色按钮
									mBtnSend.setTextColor(getResources().getColor(
											R.color.deep_gary));
									mBtnSend.setBackgroundResource(R.drawable.btn_bg_registercode);

								}

							}

							@Override
							public void onFail(Exception e) {
								hiddenProgressDialog();
								// Only BizException messages reach the user; any other failure
								// closes the dialog silently.
								if (BizException.class.isInstance(e)) {
									Utils.showToast(RegisterAct.this, e.getMessage());
								}
							}

						});

			}
		});

		// 下一步
		mBtnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the phone number, the code is not trimmed, so a code made only of spaces
				// passes the emptiness check.
				String code = mEtVerifyCode.getText().toString();
				String phone = mEtPhone.getText().toString().trim();

				if (TextUtils.isEmpty(phone)) {
					Utils.showToast(RegisterAct.this, "请输入手机号码");
					return;
				} else if (phone.length() > 11) {
					Utils.showToast(RegisterAct.this, "手机号码过长");
					return;
				}

				if (TextUtils.isEmpty(code)) {
					Utils.showToast(RegisterAct.this, "请输入验证码");
					return;
				}

				if (!mCheckProtocal.isChecked()) {
					Utils.showToast(RegisterAct.this, "请同意用户许可协议");
					return;
				}

				showProgressDialog("请稍等...");

				TSAppUtil
						.app
						.getApi()
						.user_confirmRegisterVerify(getClass(), code,
								new HttpCallBackBiz() {

									@Override
									public void onSuccess(BaseResp resp) {
										onVerifyResult((RegisterVerifyResp) resp);
									}

									public void onVerifyResult(
											RegisterVerifyResp resp) {
										hiddenProgressDialog();
										// A null rst ends the flow with the dialog closed and no
										// message.
										if (resp.getRst() == null) {
											return;
										}
										// 1表示已注册
										if (resp.getRst().register == 1) {
											Utils.showToast(RegisterAct.this,
													"该手机号已注册，请直接登录");
											// An already registered number goes to login, and this
											// screen finishes so Back does not return to it.
											TS2Act.toLogin(RegisterAct.this);
											finish();
										} else {
											// Any other register value opens the completion step,
											// and this screen stays in the back stack.
											TS2Act.toUriLocal(RegisterAct.this,
													"registercomplete");
										}

									}

									@Override
									public void onFail(Exception e) {
										hiddenProgressDialog();
										if (BizException.class
												.isInstance(e)) {
											Utils.showToast(
													RegisterAct.this,
													e.getMessage());
										}

									}

								});

			}
		});

		mTvProtocal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TS2Act.toWebView(RegisterAct.this,
						"http://m.shop.example/agreement.html");
			}
		});

	}

	@Override
	public void handlerIntent(Intent intent, Uri data) {
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super.onDestroy so no tick or finish callback updates mBtnSend after
		// the screen is destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}

	/**
	 * 60000 ms in total with a tick every 1000 ms. The timer is built when the activity object is
	 * constructed, but it touches mBtnSend only while it runs.
	 */
	CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long arg0) {
			// Integer division truncates the remaining time, so 59500 ms shows 59 seconds.
			mBtnSend.setText(arg0 / 1000 + "秒");
		}

		@Override
		public void onFinish() {
			// Reverses the disabled look applied in onRegisterResult so a new code can be
			// requested.
			mBtnSend.setEnabled(true);
			mBtnSend.setBackgroundResource(R.drawable.btn_bg_confirmcode);
			mBtnSend.setTextColor(getResources().getColor(
					R.color.green_1fb9a5));
			mBtnSend.setText("发送验证码");
		}

	};
}
