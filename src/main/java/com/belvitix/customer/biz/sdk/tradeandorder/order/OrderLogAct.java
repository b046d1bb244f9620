/*
 * Screen showing the tracking log of one order. handlerIntent takes the order id from the
 * launching URI or an intent extra. onCreate disables pull-to-refresh, sets the title bar and
 * order-number label, turns the spinner on and requests the log through TsOrderApi, and
 * OrderLogAct$1 stops the spinner and fills the list.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(value=2130968680)
public class OrderLogAct
extends BaseAct {
    /**
     * Set by handlerIntent; used both for the label and the tracking request.
     */
    private String orderId;
    @InjectView(value=2131624385)
    ListView lv_orderinfo;
    @InjectView(value=2131624074)
    TsSwipeRefreshLayout swiperefreshlayout;
    @InjectView(value=2131624061)
    private TopBar topBar;
    @InjectView(value=2131624384)
    private TextView tv_order_id;

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // A non-empty id query parameter is kept and returned early. With no URI, or an empty or
        // missing id, the intent's param extra replaces it. For example, a URI whose id is blank
        // uses the extra instead.
        if (uri != null) {
            this.orderId = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                this.orderId = uri.getQueryParameter("id");
                return;
            }
        }
        this.orderId = intent.getStringExtra("param");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.swiperefreshlayout.setPulltoRefreshable(false);
        this.initViews();
        // The spinner stays on until OrderLogAct$1 reports success or failure.
        this.swiperefreshlayout.setRefreshing(true);
        // Sends whatever orderId handlerIntent has stored.
        TsOrderApi.getInstance().track_order(this.getClass(), this.orderId, new OrderLogAct$1(this));
    }

    private void initViews() {
        this.topBar.setTitle("\u8ba2\u5355\u8ffd\u8e2a");
        this.topBar.setBackBtnFinish(this);
        // String concatenation renders a null orderId as the text null after the label prefix.
        this.tv_order_id.setText("\u8ba2\u5355\u7f16\u53f7\uff1a" + this.orderId);
    }

}
