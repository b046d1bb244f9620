/*
 * Shows one order's logistics as an expandable list with every group open. handlerIntent picks the
 * order id from the URI or the extras, and onCreate requests the logistics data for it.
 * TrackLogsAdapter turns the reply into groups, and all of them are expanded once loaded.
 */
package com.belvitix.customer.biz.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.TrackLogsResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_orderlogistics)
public class OrderLogisticsAct extends BaseAct {

    @InjectView(R.id.topBar)
    private TopBar mTopBar;

    @InjectView(R.id.elv_track)
    ExpandableListView elv_track;

    @InjectView(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;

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
        // getStringExtra returns null when there is no "param" extra, so the request may be sent
        // with a null id.
        orderId = intent.getStringExtra("param");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pull-to-refresh is off; the spinner shows only while the request runs.
        swiperefreshlayout.setPulltoRefreshable(false);

        setupTopBar();

        elv_track.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a header neither collapses nor
                // expands it, and the groups opened after loading stay open.
                return true;
            }
        });

        swiperefreshlayout.setRefreshing(true);
        Class tag = this.getClass();
        TSAppUtil.getApp(this).getApi().track_logs(tag, orderId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                showLogistics((TrackLogsResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                // On failure only the spinner stops; no message is shown and no adapter is set.
                swiperefreshlayout.setRefreshing(false);
            }

            public void showLogistics(TrackLogsResp trackLogsResp) {
                swiperefreshlayout.setRefreshing(false);
                TrackLogsAdapter trackLogsAdapter = new TrackLogsAdapter(OrderLogisticsAct.this, trackLogsResp);
                elv_track.setAdapter(trackLogsAdapter);
                // Each group from 0 to getGroupCount() - 1 is expanded; with three groups, indexes
                // 0, 1 and 2 open.
                int groupCount = trackLogsAdapter.getGroupCount();
                for (int k = 0; k < groupCount; k++) {
                    elv_track.expandGroup(k);
                }
            }
        });

    }

    private void setupTopBar() {
        mTopBar.setTitle("物流追踪");
        mTopBar.setBackBtnFinish(this);
    }
}
