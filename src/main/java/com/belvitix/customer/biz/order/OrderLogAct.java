/*
 * Shows the tracking log of one order. handlerIntent picks the order id from the URI or the
 * extras, onCreate prints it in the header and requests the log, and the reply fills the list
 * through TrackOrderAdapter.
 */
package com.belvitix.customer.biz.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.TrackOrderResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_orderinfo)
public class OrderLogAct extends BaseAct {

    @InjectView(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;

    @InjectView(R.id.topBar)
    private TopBar topBar;


    @InjectView(R.id.lv_orderinfo)
    ListView lv_orderinfo;

    @InjectView(R.id.tv_order_id)
    private TextView tv_order_id;

    private String orderId;

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // With a URI the id comes from the "id" query parameter; without one, or when it is
        // empty, it comes from the "param" extra.
        if (data != null) {
            // This value may be empty; in that case the "param" extra replaces it below.
            orderId = data.getQueryParameter("id");
        if (!TextUtils.isEmpty(data.getQueryParameter("id"))) {
            orderId = data.getQueryParameter("id");
            return;
        }
        }
        // getStringExtra returns null when there is no "param" extra, so orderId can be null.
        orderId = intent.getStringExtra("param");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pull-to-refresh is off; the spinner shows only while the single request runs.
        swiperefreshlayout.setPulltoRefreshable(false);
        this.setupViews();
        swiperefreshlayout.setRefreshing(true);
        Class tag = this.getClass();

        TSAppUtil.getApp(this).getApi().track_order(tag, orderId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                showLogs((TrackOrderResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                // On failure a toast is shown and the list stays empty.
                Utils.showToast(OrderLogAct.this, "获取数据失败");
                swiperefreshlayout.setRefreshing(false);
            }

            public void showLogs(TrackOrderResp trackOrderResp) {
                swiperefreshlayout.setRefreshing(false);
                // The adapter is built from the response's logs and replaces any earlier one.
                TrackOrderAdapter adapter = new TrackOrderAdapter(OrderLogAct.this, trackOrderResp.getRst().getLogs());
                lv_orderinfo.setAdapter(adapter);
            }
        });
    }

    private void setupViews() {
        topBar.setTitle("订单追踪");
        topBar.setBackBtnFinish(this);
        // The header shows whatever orderId holds when onCreate runs, so a null id prints as
        // "null".
        tv_order_id.setText("订单编号：" + orderId);
    }
}
