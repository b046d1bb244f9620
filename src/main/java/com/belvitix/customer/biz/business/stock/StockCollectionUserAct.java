/*
 * Activity listing one user's collections, taken from the id query parameter of its launch Uri.
 * onInitView binds the views and wires the refresh and last-item listeners, and onInitData, which
 * needs those bound views, creates the adapter and loads page 1. loadData sends the current page
 * with a new StockCollectionUserAct$1 that captures that page number. A failed later page
 * decrements page.
 */
package com.belvitix.customer.biz.business.stock;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.adapter.StockCollectionUserAdapter;
import com.belvitix.customer.biz.business.stock.api.TsStockAPI;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.hotpatch.BreakPreverified;

/**
 * Paged list of one user's collections. Page 1 replaces the list and later pages append. The
 * callback decides which by the page its request was made for.
 */
public class StockCollectionUserAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {
	private String userId;
	
    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Bind(R.id.swipe_refresh_layout)
    TsSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.list_view)
    LoadMoreListView mListView;
    @Bind(R.id.empty_iv)
    ImageView mEmptyIv;

    /**
     * Page to request next. It is package-private because the callback reads it when created and
     * decrements it on failure.
     */
    int page;
    StockCollectionUserAdapter adapter;

    public StockCollectionUserAct() {
        // hotpatch: reference BreakPreverified so the class is not pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

	@Override
	protected int getActivityLayout() {
		return R.layout.stock_collection_user;
	}
	
	@Override
	protected void handlerIntent(Intent intent, Uri uri) {
		// Without a Uri, userId stays null and is sent in the request as is.
		if (uri != null) {
			userId = uri.getQueryParameter("id");
		}
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onInitView() {
        ButterKnife.bind(this);
        mTopBar.setTitle("收藏");
        mTopBar.setBackBtnFinish(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnLastItemVisibleListener(this);
    }


    @Override
    protected void onInitData() {
        // The adapter starts with no items; only the first reply fills it.
        adapter = new StockCollectionUserAdapter(this, null, R.layout.stock_item_stockcollection_user);
        mListView.setAdapter(adapter);

        page = 1;
        onRefresh();
    }

    @Override
    protected void onSetListener() {
    }

    @Override
    public void onLastItemVisible() {
        // Incrementing before loadData makes the new callback capture the next page, for example 1
        // to 2. A failure rolls page back to 1, so the next scroll asks for 2 again.
        page++;
        loadData();
    }

    @Override
    public void onNoMoreLoad(LinearLayout view, ProgressBar progressBar) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the adapter contents instead of appending to
        // them.
        page = 1;
        mSwipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        TsStockAPI.stockCollectionUser(getClass(), userId, page, new StockCollectionUserAct$1(this));
    }

}
