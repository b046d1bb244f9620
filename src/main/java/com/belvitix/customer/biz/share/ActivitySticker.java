/*
 * Shows a grid of stickers loaded from the server's sticker list endpoint, with pull-to-refresh.
 * onInitData attaches a fresh adapter, turns the spinner on and calls onRefresh for the first
 * load. Each refresh sends a GET whose shared callback stops the spinner and, when the list is
 * non-empty, replaces the adapter's data. The back button finishes the activity.
 */
package com.belvitix.customer.biz.share;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.RespStickerList;
import com.belvitix.customer.base.BaseActivity;
import com.belvitix.customer.biz.share.adapter.StickerAdapter;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TsSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * The activity is its own refresh and click listener, so onSetListener registers this for both.
 */
public class ActivitySticker extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    TsSwipeRefreshLayout swipeRefreshLayout;
    GridView gridView;
    ImageView backButton;

    StickerAdapter adapter;


    @Override
    protected int getActivityLayout() {
        return R.layout.share_sticker_activity;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri data) {
    }

    @Override
    protected void onInitView() {
        swipeRefreshLayout = getView(TsSwipeRefreshLayout.class, R.id.swipe_refresh_layout);
        gridView = getView(GridView.class, R.id.sticker_grid);
        backButton = getView(ImageView.class, R.id.back_iv);
    }

    @Override
    protected void onInitData() {
        // The adapter exists before the first request is sent, so the callback's setDatas always
        // has a target.
        adapter = new StickerAdapter(this);

        gridView.setAdapter(adapter);

        // Calling onRefresh directly does not show the layout's indicator, so it is switched on
        // here and switched off again by the callback.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();

    }


    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        backButton.setOnClickListener(this);
    }


    /**
     * One callback serves every refresh; success and failure both stop the spinner first.
     */
    private HttpCallBackBiz stickerCallback = new HttpCallBackBiz() {
        @Override
        public void onSuccess(final BaseResp resp) {
            final RespStickerList respStickerList = (RespStickerList) resp;
            handleStickerList(respStickerList);

        }

        public void handleStickerList(RespStickerList respStickerList) {
            stopRefreshing();
            // A null response or null rst shows the no_login toast and leaves the grid unchanged.
            if (null == respStickerList || null == respStickerList.rst) {
                Utils.showToast(context, context.getString(R.string.no_login));
                return;
            }
            // A null or empty list keeps the previously shown stickers instead of clearing the
            // grid.
            if (!ArrayUtils.isNullOrEmpty(respStickerList.rst.stickerList)) {
                adapter.setDatas((ArrayList) respStickerList.rst.stickerList);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFail(final Exception e) {
            stopRefreshing();
        }

        private void stopRefreshing() {
            swipeRefreshLayout.setRefreshing(false);
        }

    };


    @Override
    public void onRefresh() {
        // No query parameters; the reply is parsed as RespStickerList and delivered to
        // stickerCallback.
        getRequest("/user/sticker/list", null, RespStickerList.class, stickerCallback);
    }


    @Override
    public void onClick(View v) {
        // Only back_iv is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }


}
