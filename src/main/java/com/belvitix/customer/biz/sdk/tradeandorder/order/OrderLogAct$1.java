/*
 * Receives the order-tracking response for OrderLogAct. Success stops the spinner and binds the
 * response's logs to a new TrackOrderAdapter on the activity's list. Failure shows a toast and
 * stops the spinner.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.api.resp.TrackOrderResp;
import com.belvitix.customer.biz.sdk.tradeandorder.order.adapter.TrackOrderAdapter;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderLogAct$1
extends HttpCallBackBiz {
    final OrderLogAct activity;

    OrderLogAct$1(OrderLogAct orderLogAct) {
        this.activity = orderLogAct;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        this.onTrackLoaded((TrackOrderResp)baseResp);
    }

    @Override
    public void onFail(Exception exception) {
        ToastUtils.showToast(this.activity, "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
        this.activity.swiperefreshlayout.setRefreshing(false);
    }

    /**
     * onSuccess casts the base response to TrackOrderResp before this call. Each result installs a
     * fresh adapter instead of updating an existing one.
     */
    public void onTrackLoaded(TrackOrderResp resp) {
        this.activity.swiperefreshlayout.setRefreshing(false);
        TrackOrderAdapter adapter = new TrackOrderAdapter(this.activity, resp.getRst().getLogs());
        this.activity.lv_orderinfo.setAdapter(adapter);
    }
}
