/*
 * Callback for the ID certify request that stores the returned ID card on the activity as
 * idCardItem, for the edit button to pass on.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.IDCardResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class PayResultWithIDAct$5 extends HttpCallBackBiz {
	final PayResultWithIDAct act;

	PayResultWithIDAct$5(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onSuccess(BaseResp resp) {
		handleIdCardResp((IDCardResp) resp);
	}

	public void handleIdCardResp(IDCardResp resp) {
		// A null response, result or card returns early and leaves idCardItem as it was. A failed
		// request is ignored in the same way.
		if ((resp == null) || (resp.getRst() == null)
				|| (resp.getRst().getIDCard() == null))
			return;
		act.idCardItem = resp.getRst().getIDCard();
	}

	public void onFail(Exception e) {
	}
}
