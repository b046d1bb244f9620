/*
 * Finishes registration by collecting a nickname and a password typed twice, then sending the
 * nickname and password through user_update. The checks run in a fixed order and stop at the first
 * failure with a toast: empty nickname, empty password, empty repeat, mismatch, then a length
 * outside 6 to 20. A successful response finishes this screen and opens login. A failure only
 * closes the progress dialog, with a message shown for BizException.
 */
package com.belvitix.customer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.LoginResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_register_complete)
public class RegisterCompleteAct extends BaseAct {

	@InjectView(R.id.topbar)
	TopBar mTopbar;

	@InjectView(R.id.et_nickname)
	EditText mEtNickName;

	@InjectView(R.id.et_password)
	EditText mEtPassword;

	@InjectView(R.id.et_password_repeat)
	EditText et_password_repeat;
	
	@InjectView(R.id.btn_confirm)
	Button mBtnConfirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mTopbar.setTitle("注册");
		mTopbar.setBackBtnFinish(this);

		mBtnConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The nickname is not trimmed, so spaces alone pass. Both passwords are trimmed,
				// so a value of only spaces becomes empty and is rejected.
				String nickname = mEtNickName.getText().toString();
				if (TextUtils.isEmpty(nickname)) {
					Utils.showToast(RegisterCompleteAct.this, "请输入昵称");
					return;
				}

				String password = mEtPassword.getText().toString().trim();
				String password_repeat = et_password_repeat.getText().toString()
						.trim();
				
				if (TextUtils.isEmpty(password)) {
					Toast.makeText(RegisterCompleteAct.this, "密码不能为空或者空格", Toast.LENGTH_SHORT)
							.show();
					return;
				}

				if (TextUtils.isEmpty(password_repeat)) {
					Toast.makeText(RegisterCompleteAct.this, "请输入重复密码", Toast.LENGTH_SHORT)
					.show();
					return;
				}
				
				// Both values are compared after trimming, so "abc123 " and "abc123" count as
				// equal.
				if (!password.equals(password_repeat)) {
					Toast.makeText(RegisterCompleteAct.this, "两次输入密码不一致", Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// Length is measured after trimming: 5 characters are rejected, 6 through 20 are
				// accepted, and 21 are rejected.
				if (password.length() < 6) {
					Utils.showToast(RegisterCompleteAct.this, "密码长度不能小于6");
					return;
				} else if (password.length() > 20) {
					Utils.showToast(RegisterCompleteAct.this, "密码长度不能大于20");
					return;
				}

				showProgressDialog();
				TSAppUtil
						.app
						.getApi()
						.user_update(getClass(), nickname, password,
								new HttpCallBackBiz() {
									@Override
									public void onSuccess(BaseResp resp) {
										onLoginResult((LoginResp) resp);
									}

									// The cast expects a LoginResp. If isSuccess is false, the
									// dialog closes without any message.
									public void onLoginResult(LoginResp resp) {
										hiddenProgressDialog();
										if (resp.isSuccess()) {
											Utils.showToast(RegisterCompleteAct.this, "注册成功,请直接登录");
											// finish only marks the activity for closing, so it is
											// still a usable context for the login start call that
											// follows.
											finish();
											TS2Act.toLogin(RegisterCompleteAct.this);
										}
									}

									@Override
									public void onFail(Exception e) {
										hiddenProgressDialog();
										if (BizException.class
												.isInstance(e)) {
											Utils.showToast(RegisterCompleteAct.this,
													e.getMessage());
										}
									}
								});

			}
		});

	}

	@Override
	public void handlerIntent(Intent intent, Uri data) {
	}
}
