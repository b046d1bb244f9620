/*
 * Shows a pull-to-refresh, load-more list of share orders: the recommended ones, or the user's own
 * when the launch URI has type=my. handlerIntent picks the request type. onCreate sets the title,
 * builds a ShareOrderDL for that type and starts the first load. A swipe repeats that load, and
 * reaching the last item asks the loader for the next page; both results go into the one shared
 * adapter. Like events posted on the app bus with action share_liked are matched to list items by
 * id, and page start and end are reported under pageCode on resume and pause.
 */
package com.belvitix.customer.biz.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.dataloader.ShareOrderDL;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.api.resp.ShareOrderWholeListResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 晒单列表页
 */

@ContentView(R.layout.act_share_order_list)
public class ShareOrderListAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {
    @InjectView(R.id.lsv) LoadMoreListView mListview;
    @InjectView(R.id.swip) SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(2131230811) TopBar mTopBar;
    ShareOrderAdapter adapter;
    ShareOrderDL dataLoader;
    /**
     * Defaults to the recommended feed. It is read only in onCreate, for the title and the loader,
     * so handlerIntent must set it before those lines run or the default stays.
     */
    ShareOrderDL.RequestType requestType = ShareOrderDL.RequestType.Recommend;
    String pageCode = "20017";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requestType == ShareOrderDL.RequestType.My) {
            mTopBar.setTitle("我的晒单");
        } else {
            mTopBar.setTitle("全部晒单");
        }
        TSApp.getBus().register(this);
        mTopBar.setBackBtnFinish(this);
        dataLoader = new ShareOrderDL(getClass(), requestType);
        adapter = new ShareOrderAdapter(this);
        // The loading state lasts until the first page arrives; handleInitResult clears it.
        adapter.setLoading(true);
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);
        loadData();
    }

    private void loadData() {
        TSApp.getBus().register(this);
        mSwipRefreshLayout.setRefreshing(true);
        // Success and failure both stop the spinner, except a null response or a finishing
        // activity, which return early and leave it spinning.
        dataLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object data) {
                handleInitResult((ShareOrderWholeListResp) data);
            }

            public void handleInitResult(ShareOrderWholeListResp data) {
                // A null response or an activity that is closing skips every view update.
                if (data == null || isFinishing()) {
                    return;
                }
                mSwipRefreshLayout.setRefreshing(false);
                adapter.setLoading(false);
                adapter.setItems(data.getRst().getList());
                adapter.notifyDataSetChanged();
                // Load-more stays on only while the page info says another page exists.
                mListview.setLoadMoreEnable(data.getRst().pageInfo.hasNext);

                // A missing or empty list shows the empty view; the adapter was still given that
                // list above.
                if (ArrayUtils.isEmpty(data.getRst().getList())) {
                    mListview.showEmpty();
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the items already shown are kept.
                Utils.showToast(ShareOrderListAct.this, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if ((uri) != null) {
            // Only exactly type=my switches to the user's own list; any other value, or no
            // parameter, keeps Recommend.
            if (!TextUtils.isEmpty(uri.getQueryParameter("type")) && uri.getQueryParameter("type").equals("my")) {
                requestType = ShareOrderDL.RequestType.My;
            }
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onLastItemVisible() {
        // No page number is passed; the loader decides which page comes next.
        dataLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object data) {
                handleMoreResult((ShareOrderWholeListResp) data);
            }

            public void handleMoreResult(ShareOrderWholeListResp data) {
                if (data == null || isFinishing()) {
                    return;
                }
                mListview.loadMoreComplete();
                adapter.setItems(data.getRst().getList());
                adapter.notifyDataSetChanged();

                // After the last page the footer shows no-more instead of allowing another load.
                if (!data.getRst().pageInfo.hasNext) {
                    mListview.showNoMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the footer's loading state is ended and nothing else is shown.
                mListview.loadMoreComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout layout, ProgressBar pb) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onShareLiked(Intent intent) {
        // Intents with no action are dropped, and any action other than share_liked passes through
        // untouched.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        if (intent.getAction().equals("share_liked")) {
            try {
                // Missing extras fall back to id 0, not liked and count 0.
                int shareorderid = intent.getIntExtra("shareorderid", 0);
                boolean liked = intent.getBooleanExtra("like", false);
                int like_count = intent.getIntExtra("likecount", 0);
                updateLikeState(shareorderid, liked, like_count);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Scans the items in order and changes only the first match, then stops. An item with a like
     * record is matched on that record's id and updated in place. Any other item is checked
     * against its share order id and gets a new LikeItem that includes the current user. Ids are
     * compared as strings: for event id 42, an item whose like record id is "7" but whose share
     * order id is "42" fails the first test, passes the second and has its like record replaced.
     */
    void updateLikeState(int shareid, Boolean isLike, int count) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (((ShareOrderWholeItem) adapter.getItem(i)).likeItem != null && String.valueOf(shareid).equals(((ShareOrderWholeItem) adapter.getItem(i)).likeItem.id)) {
                ((ShareOrderWholeItem) adapter.getItem(i)).likeItem.has_liked = isLike ? 1 : 0;
                ((ShareOrderWholeItem) adapter.getItem(i)).likeItem.like_count = count;
                ((ShareOrderWholeItem) adapter.getItem(i)).likeItem.setLikeListAndFollowed(this, isLike);
                adapter.notifyDataSetChanged();
                break;

            } else if (String.valueOf(shareid).equals(((ShareOrderWholeItem) adapter.getItem(i)).shareOrderItem.id)) {
                LikeItem likeItem = new LikeItem(shareid, count, isLike ? 1 : 0, new ArrayList<>());
                likeItem.addMyself();
                ((ShareOrderWholeItem) adapter.getItem(i)).likeItem = likeItem;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under pageCode; onPause ends it, so the two calls stay paired.
        CollectUserData.onPageStart(this, pageCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, pageCode);
    }
}
