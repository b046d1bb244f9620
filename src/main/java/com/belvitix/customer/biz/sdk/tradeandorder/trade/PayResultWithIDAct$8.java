/*
 * Callback for the first of two requests that load stock recommendations. It receives the stock id
 * list for the payment and hands it to the activity, which issues the second request.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.text.TextUtils;
import android.view.View;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.PayResultStockIDsResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class PayResultWithIDAct$8 extends HttpCallBackBiz {
	final PayResultWithIDAct act;

	PayResultWithIDAct$8(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onSuccess(BaseResp resp) {
		handleStockIds((PayResultStockIDsResp) resp);
	}

	public void handleStockIds(PayResultStockIDsResp resp) {
		// An empty stock_list only returns and does not hide the section, unlike a failed request,
		// so the section keeps whatever visibility it already had.
		if ((resp == null) || (resp.getRst() == null)
				|| (TextUtils.isEmpty(resp.getRst().stock_list)))
			return;
		PayResultWithIDAct.loadRecStockFor(act, resp.getRst().stock_list);
	}

	public void onFail(Exception e) {
		// A failed id request hides the whole recommendation section.
		act.layRecWhole.setVisibility(View.GONE);
	}
}
