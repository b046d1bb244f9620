/*
 * Lets the user pick one order to attach to a share post, from either the full order list or
 * keyword search results. One list view is swapped between two adapters, and tvTopRight's
 * visibility records which is active: searchOrders sets it, while item clicks, the back key and
 * load-more read it. Each load goes through a data loader whose numbered callback class updates
 * the adapter, spinner and load-more view. Picking an order returns it as JSON with RESULT_OK;
 * leaving without a pick posts a finish event on the app bus.
 */
package com.belvitix.customer.biz.share.add;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.ShowOrderListDL;
import com.belvitix.customer.api.dataloader.ShowOrderSearchDL;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_share_add_order_select)
public class ShareAddOrderSelectAct extends BaseAct implements
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {
    @InjectView(R.id.edt_limit)
    EditText etSearch;

    @InjectView(R.id.loadMoreListView)
    LoadMoreListView mLoadMoreListView;

    @InjectView(R.id.swipeToRefreshLayout)
    SwipeRefreshLayout mSwipRefreshLayout;

    @InjectView(R.id.topbar)
    TopBar mTopBar;

    @InjectView(R.id.txt_topright)
    TextView tvTopRight;

    ShowOrderListDL orderListLoader;
    /**
     * Stays null until the first non-empty search; search load-more only runs while tvTopRight is
     * visible, which searchOrders sets in the same branch that creates this loader.
     */
    ShowOrderSearchDL orderSearchLoader;
    ShareAddOrderAdapter ordersAdapter;
    ShareAddOrderAdapter searchAdapter;

    /**
     * Set by the item click handler just before finish; onDestroy reads it to decide whether to
     * post the finish event.
     */
    public boolean selected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        selected = false;

        super.onCreate(savedInstanceState);

        mTopBar.setTitle("选择要晒单的订单");
        mTopBar.setBackBtnFinish(this);

        orderListLoader = new ShowOrderListDL(this.getClass(), "success");

        mLoadMoreListView.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        ordersAdapter = new ShareAddOrderAdapter(ShareAddOrderSelectAct.this);
        searchAdapter = new ShareAddOrderAdapter(ShareAddOrderSelectAct.this);
        // Both adapters get setHideItems(true) before their first load, and each first-page
        // callback clears it with setHideItems(false).
        ordersAdapter.setHideItems(true);

        mLoadMoreListView.setAdapter(ordersAdapter);

        loadOrders();

        etSearch.setOnEditorActionListener(new ShareAddOrderSelectAct$1(this));
        tvTopRight.setOnClickListener(new ShareAddOrderSelectAct$2(this));
        mLoadMoreListView.setOnItemClickListener(new ShareAddOrderSelectAct$3(this));
    }

    /**
     * An empty keyword goes back to the full order list without reloading it; a non-empty one
     * builds a new search loader, so every search starts again from its first page.
     */
    public void searchOrders(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            tvTopRight.setVisibility(View.GONE);
            mLoadMoreListView.setAdapter(ordersAdapter);
        } else {
            tvTopRight.setVisibility(View.VISIBLE);
            searchAdapter.setHideItems(true);
            mLoadMoreListView.setAdapter(searchAdapter);
            orderSearchLoader = new ShowOrderSearchDL(this
                    .getClass(), keyword);
            orderSearchLoader.loadInit(new ShareAddOrderSelectAct$4(this));
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While search results show, the first back press leaves the search rather than the
        // screen; repeated key events skip this branch.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && tvTopRight.getVisibility() == View.VISIBLE) {
            Utils.hideKeyboard(this, etSearch);
            etSearch.setText("");
            searchOrders("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadOrders() {
        mSwipRefreshLayout.setRefreshing(true);
        orderListLoader.loadInit(new ShareAddOrderSelectAct$5(this));
    }

    @Override
    public void onLastItemVisible() {
        // The same scroll event loads the next page of whichever list is showing.
        if (tvTopRight.getVisibility() == View.VISIBLE) {
            orderSearchLoader.loadMore(new ShareAddOrderSelectAct$6(this));
        } else {
            orderListLoader.loadMore(new ShareAddOrderSelectAct$7(this));
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout footerLayout, ProgressBar progressBar) {

    }

    @Override
    public void onRefresh() {
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a close without a pick posts the event with action "shareadd_order_select_finish".
        if (!selected) {
            Intent intent = new Intent("shareadd_order_select_finish");
            TSAppUtil.getBus().post(intent);
        }
    }

}
