/*
 * Receives the logistics-tracking response for OrderLogisticsAct. Both outcomes stop the spinner.
 * Success builds a TrackLogsAdapter from the response plus the activity's order and shipType,
 * binds it and expands every group.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.TrackLogsResp;
import com.belvitix.customer.biz.sdk.tradeandorder.order.adapter.TrackLogsAdapter;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class OrderLogisticsAct$2
extends HttpCallBackBiz {
    final OrderLogisticsAct activity;

    OrderLogisticsAct$2(OrderLogisticsAct orderLogisticsAct) {
        this.activity = orderLogisticsAct;
    }

    @Override
    public void onSuccess(BaseResp baseResp) {
        this.onLogsLoaded((TrackLogsResp)baseResp);
    }

    @Override
    public void onFail(Exception exception) {
        this.activity.swiperefreshlayout.setRefreshing(false);
    }

    public void onLogsLoaded(TrackLogsResp resp) {
        int i;
        this.activity.swiperefreshlayout.setRefreshing(false);
        TrackLogsAdapter adapter = new TrackLogsAdapter(this.activity, resp, this.activity.order, this.activity.shipType);
        this.activity.elv_track.setAdapter(adapter);
        // Every group index from 0 to getGroupCount minus one is expanded after binding, so all
        // entries show open; with zero groups the loop does nothing.
        for (i = 0; i < adapter.getGroupCount(); ++i) {
            this.activity.elv_track.expandGroup(i);
        }
    }
}
