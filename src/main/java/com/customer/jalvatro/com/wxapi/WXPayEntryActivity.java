/*
 * Receives WeChat SDK callbacks for payments. onCreate and onNewIntent each pass the incoming
 * intent to the IWXAPI, which then calls back onReq or onResp on this activity. onResp handles
 * only pay responses (type 5): it turns the error code into a toast, an event-bus post or both,
 * sends a "weixin_action" broadcast carrying the code, and then finishes the activity.
 */
package com.customer.jalvatro.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    public WXPayEntryActivity() {
        // reference to the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	// The api must exist before handleIntent here and before any later onNewIntent, which uses
    	// the same field.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_PAY_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Updating the stored intent makes later getIntent calls return this newest one, not the
		// intent that launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		TDebug.debug(TAG, "onPayFinish, errCode = " + resp.errCode);

		// 5: WeChat pay response type
		if(resp.getType() == 5){
			
			// Only 0 and the default branch post an "action_pay_result" event; -2 (cancelled) and
			// -5 (unsupported) only show a toast, so bus listeners never hear of them.
			switch (resp.errCode) {
			case 0:
				Intent payResult = new Intent("action_pay_result");
				payResult.putExtra("result", "success");
				payResult.putExtra("errorCode", resp.errCode + "");
				payResult.putExtra("paymentChannel", "weixinpay");
				TSEvent.getBus().post(payResult);
				break;

			case -2:
				ToastUtils.showToast(WXPayEntryActivity.this, "付款已取消");
				break;
			case -5:
				ToastUtils.showToast(WXPayEntryActivity.this, "您的微信版本不支持微信支付");
				break;
			default:
				ToastUtils.showToast(WXPayEntryActivity.this, "支付失败，请联系客服");
				Intent payFaultResult = new Intent("action_pay_result");
				payFaultResult.putExtra("result", "fail");
				payFaultResult.putExtra("errorCode", resp.errCode + "");
				payFaultResult.putExtra("paymentChannel", "weixinpay");
				TSEvent.getBus().post(payFaultResult);
				break;
			}

			// This repeats the outer check, so every pay response broadcasts its errCode,
			// cancellations included.
			if(resp.getType() == 5) {
				// 支付回调之后,发送广播通知支付结果
				Intent local_intent = new Intent("weixin_action");
				local_intent.putExtra("weixin_result", resp.errCode);
				WXPayEntryActivity.this.sendBroadcast(local_intent);
			}

			// Only pay responses close the activity; any other response type leaves it open.
			WXPayEntryActivity.this.finish();
		}
	}
}
