/*
 * Screen that lists the buyers the user follows. The first load and each swipe refresh call
 * loadInit on the loader. Reaching the last visible item calls loadMore. Both results go to the
 * adapter. The activity listens on the app bus between onCreate and onDestroy, and follow events
 * arriving there update or remove the matching rows.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.dataloader.BuyerFollowListDL;
import com.belvitix.customer.api.resp.BuyerFollowListResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.customer.jalvatro.com.R;
import com.squareup.otto.Subscribe;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_buyer_follow_list)
public class BuyerFollowListAct extends BaseAct implements LoadMoreListView.OnLastItemVisibleListener {
    BuyerFollowAdapter mAdapater;
    BuyerFollowListDL mBuyerFollowListDL;
    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.listview)
    LoadMoreListView mListView;
    @InjectView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus stops calling into the screen
        // once it is gone.
        TSApp.getBus().register(this);
        mTopbar.setTitle("关注的买手");
        mTopbar.setBackBtnFinish(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ts_red);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestInitData();
            }
        });

        // The adapter and loader must exist before requestInitData, because its callbacks use
        // both.
        mAdapater = new BuyerFollowAdapter(this);
        mBuyerFollowListDL = new BuyerFollowListDL();
        mListView.setOnLastItemVisibleListener(this);
        mListView.setAdapter(mAdapater);
        requestInitData();
    }

    private void requestInitData() {
        // The same spinner covers the first load and pull-to-refresh. Both the success and fail
        // callbacks clear it.
        mSwipeRefreshLayout.setRefreshing(true);
        mBuyerFollowListDL.loadInit(new UICallBack<BuyerFollowListResp>() {
            @Override
            public void onSuccess(BuyerFollowListResp buyerFollowListResp) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Only a success status replaces the adapter data. Otherwise the rows already
                // shown stay as they are.
                if (buyerFollowListResp.isSuccess()) {
                    mAdapater.setDatas(buyerFollowListResp.getRst().getList());
                    mAdapater.notifyDataSetChanged();
                    // Without page info, the list view keeps its previous load-more setting.
                    if (buyerFollowListResp.getRst().getPageInfo() != null) {
                        mListView.setLoadMoreEnable(buyerFollowListResp.getRst().getPageInfo().hasNext);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onLastItemVisible() {
        // The loader does nothing when its own load-more flag is off, and in that case neither
        // callback runs.
        mBuyerFollowListDL.loadMore(new UICallBack<BuyerFollowListResp>() {
            @Override
            public void onSuccess(BuyerFollowListResp buyerFollowListResp) {
                mListView.onLastRefreshComplete();
                // The response is the loader's merged object, so its list already holds every page
                // loaded so far.
                mAdapater.setDatas(buyerFollowListResp.getRst().getList());
                mAdapater.notifyDataSetChanged();
                // True only when page info is present and reports no next page.
                if (buyerFollowListResp.getRst().isNoMoreLoad()) {
                    mListView.isNoMoreLoad();
                }
            }

            @Override
            public void onFail(Exception e) {
                mListView.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout layout, ProgressBar pro) {

    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        // Only bus intents with action "action_follow_buyer_success" are handled. A missing
        // "followed" extra reads as false, which removes that buyer's row.
        if (!TextUtils.isEmpty(intent.getAction())) {
            if (intent.getAction().equals("action_follow_buyer_success")) {
                boolean followed = intent.getBooleanExtra("followed", false);
                String buyer_id = intent.getStringExtra("buyer_id");
                mAdapater.notifyBuyerFollowedChanged(buyer_id, followed);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSApp.getBus().unregister(this);
    }
}
