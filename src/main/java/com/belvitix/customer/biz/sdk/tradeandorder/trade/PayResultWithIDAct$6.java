/*
 * Callback for the pay-success pop request. It turns a coupon response into a CouponDialog with
 * text, an image, and positive and negative button handlers. A failed request shows nothing.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.text.TextUtils;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponPopResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.view.CouponDialog;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class PayResultWithIDAct$6 extends HttpCallBackBiz {
	final PayResultWithIDAct act;

	PayResultWithIDAct$6(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onSuccess(BaseResp resp) {
		showCouponPopup((CouponPopResp) resp);
	}

	public void showCouponPopup(final CouponPopResp resp) {
		// The dialog needs a result, an alert message, and a non-empty image path and jump URI. If
		// any of these is missing, nothing is shown, so the positive button never receives an
		// empty URI.
		if ((resp == null) || (resp.getRst() == null) || 
				(resp.getRst().alertMsg == null)
				|| (TextUtils.isEmpty(resp.getRst().alertMsg
						.getImagePath()))
				|| (TextUtils.isEmpty(resp.getRst().alertMsg.getJumpUri())))
			return;
		CouponDialog dlg = new CouponDialog.Builder(act)
		.setContentText(resp.getRst().alertMsg.text_content)
		.setImageUrl(resp.getRst().alertMsg.getImageUrl())
		.setPositiveButton(new PayResultWithIDAct$6$2(this, resp))
				.setNegativeButton(new PayResultWithIDAct$6$1(this)).create();
		// Touching outside the dialog also closes it, besides the negative button.
		dlg.setCanceledOnTouchOutside(true);
		dlg.show();
	}

	public void onFail(Exception e) {
	}
}
