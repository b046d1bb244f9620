/*
 * Lists the stocks the user has liked, with pull-to-refresh and load-more at the end of the list.
 * One data loader drives both paths. loadData shows the spinner and requests the first page
 * through MyFavorStocksAct$1. Reaching the last item requests the next page through
 * MyFavorStocksAct$2. The activity listens on the app bus for like changes made elsewhere and
 * patches matching rows in place. It also records page views on resume and pause.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.MyFavorStockDL;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_my_favor_stocks)
public class MyFavorStocksAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    private static final String  pageId   = "20032";
    private static final String  pageName = "我喜欢页浏览";

    @InjectView(R.id.listview)
    LoadMoreListView             mListview;

    @InjectView(R.id.top_bar)
    TopBar                       mTopBar;

    @InjectView(R.id.swip_ly)
    SwipeRefreshLayout           mSwipRefreshLayout;

    StockListAdapter             adapter;

    MyFavorStockDL               dataLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus events reach this screen for its
        // whole lifetime.
        TSAppUtil.getBus().register(this);
        mTopBar.setTitle("我喜欢的");
        mTopBar.setBackBtnFinish(this);
        // The loader holds the paging state that loadInit and loadMore share.
        dataLoader = new MyFavorStockDL(this.getClass());
        adapter = new StockListAdapter(this, StockListAdapter.StockListAdapterType.Myfavor, "", "");
        mListview.setAdapter(adapter);

        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);
        loadData();
    }

    private void loadData() {
        // The spinner is switched on here and only switched off by the MyFavorStocksAct$1
        // callback.
        mSwipRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new MyFavorStocksAct$1(this));
    }

    @Override
    public void handlerIntent(Intent intent, Uri rawUri) {

    }

    @Override
    public void onLastItemVisible() {
        // Nothing here blocks a second request if this fires again while a load is still running.
        dataLoader.loadMore(new MyFavorStocksAct$2(this));

    }

    @Override
    public void onNoMoreLoad(LinearLayout layNoMoreLoad, ProgressBar pbLoading) {

    }

    @Override
    public void onRefresh() {
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    // keeps the like state of listed stocks in sync with likes made elsewhere
    @Subscribe
    public void onStockLiked(Intent intent) {
        // Only intents whose action is "stock_liked" are handled. Missing extras fall back to not
        // liked and a count of 0.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (intent.getAction().equals("stock_liked")) {
                updateStockLike(intent.getStringExtra("stockorstatusid"),
                        intent.getBooleanExtra("like", false),
                        intent.getIntExtra("likecount", 0));
            }
        }
    }

    void updateStockLike(String stockId, Boolean islike, int likeNum) {
        // This is a linear scan over the adapter's rows. Only the first row whose id matches is
        // updated, then the loop stops, so a duplicate id further down keeps its old values. If no
        // id matches, nothing changes.
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            StockModel m = (StockModel) adapter.getItem(i);
            if (m.id.equals(stockId)) {
                ((StockModel) adapter.getItem(i)).followed = islike;
                ((StockModel) adapter.getItem(i)).liked = likeNum;
                // A refresh is requested only when a row actually changed.
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.trackStart(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Map<String, String> param = new HashMap<String, String>();
        AMUserInfo user = UserManager.loadCurrentUser(this);
        // The uid is added only when a user is logged in. Otherwise the event is sent with an
        // empty map.
        if (user != null) {
            param.put("uid", user.id);
        }
        CollectUserData.trackWithUser(this, pageId, pageName,param);
    }
}
