/*
 * Shows one category of orders in a pull-to-refresh list that pages in more orders as the user
 * scrolls. The first onCreateView builds the views, registers with the app event bus and starts
 * the first load; later calls return the same view. loadData fetches the first page and is used by
 * pull-to-refresh and by the bus refresh action. onLastItemVisible asks the loader for the next
 * page. Each successful response starts order countdowns before the adapter is given the items.
 */
package com.belvitix.customer.biz.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.dataloader.ShowOrderListDL;
import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.customer.jalvatro.com.R;
import com.squareup.otto.Subscribe;

public class OrderListAllFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    LoadMoreListView mLoadMoreListView;
    SwipeRefreshLayout mSwipRefreshLayout;
    ShowOrderAdapter mAdapter;
    ShowOrderListDL showOrderListDL;
    View mContentView;

    /**
     * True when onCreateView returned the cached view instead of inflating a new one.
     */
    boolean mUseOld;

    /**
     * Category key given to the data loader, the adapter and OrderListAct.startCountDowns.
     */
    String pageType = "all";

    public OrderListAllFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListAllFragment(String pageType) {
        this.pageType = pageType;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can only have one parent, so the cached view is detached before it is returned
        // again.
        if (mContentView != null) {
            // Reuse the previously inflated view; detach it from its old parent first
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }

            mUseOld = true;
            return mContentView;
        } else {
            mUseOld = false;

            // Registration happens only on this first-inflation path, and mContentView is set
            // right after it, so the mContentView check in onDestroy matches this call.
            TSApp.getBus().register(this);
            showOrderListDL = new ShowOrderListDL(getClass(), pageType);

            mContentView = inflater.inflate(R.layout.fragment_show_order_list, container, false);
            mLoadMoreListView = (LoadMoreListView) mContentView.findViewById(R.id.listview);
            mLoadMoreListView.setOnLastItemVisibleListener(this);

            mSwipRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.swiperefreshlayout);
            mSwipRefreshLayout.setOnRefreshListener(this);
            mSwipRefreshLayout.setColorSchemeResources(R.color.ts_red);

            mAdapter = new ShowOrderAdapter(getActivity(), pageType);
            mLoadMoreListView.setAdapter(mAdapter);
            // Must run after the refresh layout and adapter are assigned, because both callbacks
            // use them.
            loadData();
            return mContentView;
        }
    }

    private void loadData() {
        // The spinner is turned on here, and both onSuccess and onFail turn it off.
        mSwipRefreshLayout.setRefreshing(true);
        showOrderListDL.loadInit(new UICallBack<ShowOrderListResp>() {
            @Override
            public void onSuccess(ShowOrderListResp showOrderListResp) {
                mSwipRefreshLayout.setRefreshing(false);
                // Countdowns are started for the returned orders before the adapter shows them.
                OrderListAct.startCountDowns(showOrderListResp.getRst().getOrderList(), pageType);
                mAdapter.setItems(showOrderListResp.getRst().getOrderList());
                mAdapter.notifyDataSetChanged();
                // The page info's hasNext decides whether scrolling to the end can trigger
                // loadMore.
                mLoadMoreListView.setLoadMoreEnable(showOrderListResp.getRst().getPageInfo().hasNext);
            }

            @Override
            public void onFail(Exception e) {
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A non-null mContentView means onCreateView registered this fragment, so it is
        // unregistered only in that case.
        if (mContentView != null) {
            TSApp.getBus().unregister(this);
        }

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLastItemVisible() {
        showOrderListDL.loadMore(new UICallBack<ShowOrderListResp>() {
            @Override
            public void onSuccess(ShowOrderListResp showOrderListResp) {
                mLoadMoreListView.onLastRefreshComplete();
                OrderListAct.startCountDowns(showOrderListResp.getRst().getOrderList(), pageType);
                mAdapter.setItems(showOrderListResp.getRst().getOrderList());
                mAdapter.notifyDataSetChanged();
                // When no further page exists, the list is told so it stops asking for more.
                if (showOrderListResp.getRst().getPageInfo().hasNext != true) {
                    mLoadMoreListView.isNoMoreLoad();
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoadMoreListView.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout noMoreContainer, ProgressBar progressBar) {

    }


    @Subscribe
    public void onReceiveIntent(Intent intent) {
        // The empty check covers a null action, so equals is never called on null; any other
        // action is ignored.
        if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("action_show_order_list_refresh")) {
            loadData();
        }
    }
}
