/*
 * Lets the user redeem a voucher code. addvoucher trims the entered code and stops with a toast if
 * it is empty. Otherwise it sends the add request with the callback that finishes this screen on
 * success. It then logs a click event carrying the code. onResume and onPause open and close a
 * page-view record under the same page id and name.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvitix.customer.R;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;

import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_mine_voucher_add)
public class MineVoucherAddAct extends BaseAct {

	@InjectView(R.id.top_bar)
	TopBar			mTopBar;

	@InjectView(R.id.txtCode)
	EditText		txtCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTopBar.setTitle("优惠券");
		mTopBar.setBackBtnFinish(this);

	}

	@Override
	public void handlerIntent(Intent intent, Uri rawUri) {
	}

	public void addvoucher(View view) {
		// Trimming means a code made only of spaces, such as "   ", counts as empty.
		if (TextUtils.isEmpty(txtCode.getText().toString().trim())) {
			Utils.showToast(this, "兑换码不能为空");
			return;
		}

		// The request is asynchronous, so the tracking below runs before the result arrives,
		// whatever the outcome.
		getAPI().coupon_add(this.getClass(), txtCode.getText().toString().trim(), new MineVoucherAddAct$1(this));
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("voucherId", txtCode.getText().toString().trim());
		CollectUserData.trackWithUser(this, "10113", "添加优惠券按钮", map);

	}

	private static final String pageId = "20031";
	private static final String pageName = "添加优惠券页浏览";

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with trackEnd in onPause using the same id and name.
		CollectUserData.trackStart(this, pageId, pageName);

	}

	@Override
	protected void onPause() {
		super.onPause();

		CollectUserData.trackEnd(this, pageId, pageName);
	}
}
