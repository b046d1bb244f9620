/*
 * Shows the payment outcome passed to start. handlerIntent reads the success flag and order id
 * from the extras, and onCreate sets the title, the success or failure text and a safety notice
 * whose second part is shown in red. The first button calls TS2Act.toMain with 0, and the second
 * calls TS2Act.toShowOrderList with 2; both then finish this screen. Whatever the result, creating
 * the screen posts order list and order detail refresh intents on the app bus.
 */
package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_pay_result)
public class PayResultAct extends BaseAct {
	@InjectView(R.id.ts_home_top_bar)
	TopBar				mTopbar;
	@InjectView(R.id.act_pay_result_tv_info)
	TextView			mTvInfo;
	@InjectView(R.id.act_pay_result_tv_alert)
	TextView			mTvAlert;
	@InjectView(R.id.act_pay_result_btn0)
	Button				mBtn0;
	@InjectView(R.id.act_pay_result_btn1)
	Button				mBtn1;

	String				orderId;
	boolean				success;

	public static void start(Context c, boolean success, String orderId) {
		Intent i = new Intent(c, PayResultAct.class);
		i.putExtra("success", success);
		i.putExtra("order_id", orderId);
		c.startActivity(i);

	}

	@Override
	public void handlerIntent(Intent intent, Uri url) {
		if (url == null) {
			orderId = intent.getStringExtra("order_id");
			// A missing extra defaults to false, so the failure text is shown.
			success = intent.getBooleanExtra("success", false);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTopbar.setBackBtnFinish(this);
		mTopbar.setTitle("支付结果");

		mTvInfo.setText(success ? "支付成功" : "支付失败");
		mTvAlert.setText(Html.fromHtml(String.format("%s<font color='red'>%s </font>", "付款成功后，淘世界不会以付款异常，退款，系统升级为由联系您，", "请勿泄露您的银行卡号，手机验证码，否则会造成钱款损失，谨防短信，电话，QQ诈骗。")));
		mBtn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TS2Act.toMain(PayResultAct.this,0);
				finish();
			}
		});

		mBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TS2Act.toShowOrderList(PayResultAct.this,2);
				finish();
			}
		});

		// These are posted every time the screen is created, so order screens refresh after a
		// failed payment as well.
		Intent i = new Intent("action_show_order_list_refresh");
		TSAppUtil.getBus().post(i);
		Intent i2 = new Intent("action_show_order_detail_refresh");
		TSAppUtil.getBus().post(i2);
	}
}
