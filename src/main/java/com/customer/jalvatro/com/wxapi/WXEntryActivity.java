package com.customer.jalvatro.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;

/**
 * WeChat's answers to sign-in and share requests: a sign-in's code goes to LoginAct as the broadcast
 * com.customer.jalvatro.weixinlogin, a share's result to the share screens as action_share_wx_respon.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXEntryActivity";

	private IWXAPI api;
	public WXEntryActivity() {
		// reference to the hotpatch marker class
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		TDebug.debug(TAG, "onResp, type = " + resp.getType() + ", errCode = " + resp.errCode);

		// 1: sign-in response; 2: share response
		if (resp.getType() == 1) {
			switch (resp.errCode) {
			case 0:
				Intent login = new Intent("com.customer.jalvatro.weixinlogin");
				login.putExtra("code", ((SendAuth.Resp) resp).code);
				login.setPackage(getPackageName());
				sendBroadcast(login);
				break;
			case -2:
				ToastUtils.showToast(this, "微信登录已取消");
				break;
			default:
				ToastUtils.showToast(this, "微信登录失败");
				break;
			}
		} else if (resp.getType() == 2) {
			switch (resp.errCode) {
			case 0:
				break;
			case -2:
				ToastUtils.showToast(this, "分享已取消");
				break;
			default:
				ToastUtils.showToast(this, "分享失败");
				break;
			}
			// The share screens match the transaction against their own and read 0 as success.
			Intent share = new Intent("action_share_wx_respon");
			share.putExtra("param_wx_transaction", resp.transaction);
			share.putExtra("param_wx_share_type", resp.errCode);
			sendBroadcast(share);
		}
		finish();
	}
}
