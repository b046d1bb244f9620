/*
 * Screen showing the logistics trail of one order. handlerIntent collects the order id, ship type
 * and order details from URI query parameters or intent extras. onCreate disables pull-to-refresh,
 * sets the title bar, blocks group collapsing with OrderLogisticsAct$1, turns the spinner on and
 * requests the logs by order id. OrderLogisticsAct$2 then binds the adapter.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(value=2130968679)
public class OrderLogisticsAct
extends BaseAct {
    @InjectView(value=2131624383)
    ExpandableListView elv_track;
    @InjectView(value=2131624061)
    private TopBar mTopBar;
    /**
     * Comes either from the json query parameter parsed with Gson or from the serializable order
     * extra; OrderLogisticsAct$2 passes it to the adapter.
     */
    ShowOrderSKU order;
    private String orderId;
    String shipType;
    @InjectView(value=2131624074)
    TsSwipeRefreshLayout swiperefreshlayout;

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // The URI is read first; ship_type and id are copied even when absent, and order is parsed
        // only when json is non-empty.
        if (uri != null) {
            this.shipType = uri.getQueryParameter("ship_type");
            this.orderId = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(uri.getQueryParameter("json"))) {
                this.order = new Gson().fromJson(uri.getQueryParameter("json"), ShowOrderSKU.class);
            }
        }
        // When extras exist they overwrite all three fields, with null for any missing key. For
        // example, a URI with id and ship_type plus a bundle holding only order ends with id and
        // shipType null.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.orderId = bundle.getString("id");
            this.shipType = bundle.getString("ship_type");
            this.order = (ShowOrderSKU)bundle.getSerializable("order");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.swiperefreshlayout.setPulltoRefreshable(false);
        this.initViews();
        // Registered before the request so the groups expanded on success cannot be collapsed by a
        // tap.
        this.elv_track.setOnGroupClickListener(new OrderLogisticsAct$1(this));
        this.swiperefreshlayout.setRefreshing(true);
        // Only orderId goes into the request; order and shipType are used later when the adapter
        // is built.
        TsOrderApi.getInstance().track_logs(this.getClass(), this.orderId, new OrderLogisticsAct$2(this));
    }

    private void initViews() {
        this.mTopBar.setTitle("\u7269\u6d41\u8ffd\u8e2a");
        this.mTopBar.setBackBtnFinish(this);
    }

}
