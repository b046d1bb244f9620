/*
 * Callback for the second recommendation request. It fills the activity's recommendation layout
 * with one StockItemView per stock, or hides the whole section when the list is empty or the
 * request fails.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import android.view.View;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.PayResultStockRecResp;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.view.StockItemView;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class PayResultWithIDAct$9 extends HttpCallBackBiz {
	final PayResultWithIDAct act;

	PayResultWithIDAct$9(PayResultWithIDAct activity) {
		act = activity;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
			return;
		} catch (Throwable e) {
		}
	}

	public void onSuccess(BaseResp resp) {
		showRecStocks((PayResultStockRecResp) resp);
	}

	/**
	 * An empty or missing list hides the section. Otherwise it is shown and rebuilt from scratch, so
	 * a repeated response does not stack rows.
	 */
	public void showRecStocks(PayResultStockRecResp resp) {
		if ((resp == null) || (resp.getRst() == null)
				|| (ArrayUtils.isListEmpty(resp.getRst().recommendStockList))) {
			act.layRecWhole.setVisibility(View.GONE);
			return;
		}
		act.layRecWhole.setVisibility(View.VISIBLE);
		act.layRec.removeAllViews();
		// Each row is given its index, so for three stocks the views are added in list order with
		// positions 0, 1 and 2.
		for (int i = 0; i < resp.getRst().recommendStockList.size(); i++) {
			StockItemView view = new StockItemView(act);
			view.setData(resp.getRst().recommendStockList.get(i));
			view.setPosition(i);
			act.layRec.addView(view);
		}
	}

	public void onFail(Exception e) {
		act.layRecWhole.setVisibility(View.GONE);
	}
}
