/*
 * Shows a paged list of recommended topics from /user/topic/topicList that can be pulled to
 * refresh. A pull to refresh and reaching the list's end both send a GET through one shared
 * callback. That callback clears the list when the server reports page 1 and appends the rows
 * otherwise. pageId holds the last page number the server returned, so the next load asks for
 * pageId + 1. Neither trigger starts a request while the other one is in progress.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.ModelRecommond;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.RespRecommond;
import com.belvitix.customer.base.BaseActivity;
import com.belvitix.customer.biz.live.adapter.AdapterRecommond;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityRecommendGoods extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLastItemVisibleListener {

	TsSwipeRefreshLayout swipeRefreshLayout;
	LoadMoreListView loadMoreListView;
	TopBar topBar;

	AdapterRecommond mAdapterLive;
	/**
	 * Holds the rows of every page loaded so far and is handed to the adapter; it is created in
	 * onInitData before the first request.
	 */
	List<ModelRecommond> mModelStockList = null;

	/**
	 * Last page number reported in the server's pageInfo; it stays 0 until a response carries one.
	 */
	int pageId = 0;

	@Override protected int getActivityLayout() {
		return R.layout.act_recommend_goods;
	}

	@Override protected void handlerIntent(Intent intent, Uri uri) {

	}

	@Override protected void onInitView() {
		swipeRefreshLayout = getView(TsSwipeRefreshLayout.class, R.id.swipe_container);
		loadMoreListView = getView(LoadMoreListView.class, R.id.lv_content_live);
		topBar = getView(TopBar.class, R.id.topBar);
		topBar.setTitle(getString(R.string.recommend_goods_title));
	}

	@Override protected void onInitData() {
		mModelStockList = new ArrayList<ModelRecommond>();
		// Marking the layout as refreshing before the first load also makes onLastItemVisible
		// refuse to page until the response resets it.
		swipeRefreshLayout.setRefreshing(true);
		this.onRefresh();
	}

	@Override protected void onAdapterLayout() {
	}

	@Override protected void onSetListener() {
		swipeRefreshLayout.setOnRefreshListener(this);
		loadMoreListView.setOnLastItemVisibleListener(this);
		topBar.setBackBtnFinish(this);
	}

	private HttpCallBackBiz<RespRecommond> lvContentCallBack = new HttpCallBackBiz<RespRecommond>() {

		@Override public synchronized void onSuccess(RespRecommond t) {
			// Resets the spinner and load-more footer before any checks, so the UI is unblocked
			// whatever the response holds.
			resetUIStatus();
			if (t != null && t.rst != null) {
				PageInfo pageInfo = t.rst.pageInfo;
				if (pageInfo != null) {
					// The page the server reports, not the one requested, drives both the
					// clear-on-page-1 rule and the next request; hasNext decides whether the
					// footer can trigger more loads.
					pageId = pageInfo.page;
					loadMoreListView.setLoadMoreEnable(pageInfo.hasNext);
				}
				ArrayList<ModelRecommond> liveList = t.rst.topicList;
				if (liveList != null) {
					// A page-1 response replaces the list, for example after a pull to refresh; a
					// page-3 response appends after pages 1 and 2.
					if (1 == pageId) {
						mModelStockList.clear();
					}
					mModelStockList.addAll(liveList);
					// The adapter is created on the first response that carries a list; later
					// responses pass the same list object again and redraw.
					if (mAdapterLive == null) {
						mAdapterLive = new AdapterRecommond(context);
						loadMoreListView.setAdapter(mAdapterLive);
					}
					mAdapterLive.setDatas((ArrayList<ModelRecommond>)mModelStockList);
					mAdapterLive.notifyDataSetChanged();
				}
				// Hides the footer when nothing has been loaded, including when no response so far
				// has carried a topicList.
				if (ArrayUtils.isNullOrEmpty(mModelStockList)) {
					loadMoreListView.hideLoadMore();
				}
			} else {
				Utils.showToast(context, context.getString(2131099870));
			}
		}

		// A failure only resets the spinner and footer; the list and pageId stay as they were, so
		// the next load-more asks for the same page again.
		@Override public synchronized void onFail(Exception e) {
			resetUIStatus();

		}

		private synchronized void resetUIStatus() {
			swipeRefreshLayout.setRefreshing(false);
			loadMoreListView.resetLoadMore();
		}

	};

	@Override public void onRefresh() {
		// A refresh requested while a page is loading is dropped, and the spinner is stopped.
		if (!loadMoreListView.isLoading()) {
			Map<String, String> queMap = new HashMap<String, String>();
			queMap.put("pageId", "1");
			getRequest("/user/topic/topicList", queMap, RespRecommond.class, lvContentCallBack);
		} else {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override public void onLastItemVisible() {
		// A load-more during a refresh is dropped and the footer reset; otherwise it asks for
		// pageId + 1, for example page 3 after the server returned page 2.
		if (!swipeRefreshLayout.isRefreshing()) {
			Map<String, String> queMap = new HashMap<String, String>();
			queMap.put("pageId", "" + (pageId + 1));
			getRequest("/user/topic/topicList", queMap, RespRecommond.class, lvContentCallBack);
		} else {
			loadMoreListView.resetLoadMore();
		}
	}

	@Override public void onNoMoreLoad(LinearLayout layout, ProgressBar progress) {

	}

}
