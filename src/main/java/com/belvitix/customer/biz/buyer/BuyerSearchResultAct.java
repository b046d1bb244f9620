/*
 * Buyer search result screen for a keyword search or a country search. handlerIntent reads the
 * search type, country code and keyword from the URI. onCreate builds a hidden adapter and a
 * BuyerSearchDL loader from those values and loads the first page. Pull-to-refresh reloads the
 * first page, and reaching the last item loads the next, each through its own callback. An event
 * bus subscription updates a buyer's follow state in the adapter.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.BuyerSearchDL;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 买手搜索结果页
 */
@ContentView(R.layout.act_buyersearchresult)
public class BuyerSearchResultAct extends BaseAct implements
		OnLastItemVisibleListener {

	@InjectView(R.id.topbar)
	TopBar mTopbar;
	@InjectView(R.id.listview)
	LoadMoreListView mListView;

	@InjectView(R.id.swiperefreshlayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	BuyerSearchDL dataLoader;
	BuyerSearchResultAdapter resultAdapter;

	int searchType = 2;
	String countryCode = "";
	String keyword = "";
	String pageName;
	String pageId;
	HashMap<String, String> searchParams = new HashMap<>();

	@Override
	public void handlerIntent(Intent intent, Uri uri) {
		if (uri != null) {
			// search_type must be present and numeric, or parseInt throws. A missing cc or keyword
			// becomes null, replacing the empty-string default.
			searchType = Integer.parseInt(uri.getQueryParameter("search_type"));
			countryCode = uri.getQueryParameter("cc");
			keyword = uri.getQueryParameter("keyword");

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so onFollowBuyerSuccess gets bus events
		// only between those calls.
		TSAppUtil.getBus().register(this);
		mTopbar.setTitle(keyword);
		mTopbar.setBackBtnFinish(this);

		mSwipeRefreshLayout.setColorSchemeResources(R.color.broadcast_blue);
		mSwipeRefreshLayout.setOnRefreshListener(new BuyerSearchResultAct$1(this));
		resultAdapter = new BuyerSearchResultAdapter(this, true);
		// Hidden until the first successful load, when BuyerSearchResultAct$2 unhides it.
		resultAdapter.setHidden(true);
		resultAdapter.setKeyword(keyword);
		resultAdapter.setSourceType(searchType);

		dataLoader = new BuyerSearchDL(getClass(), searchType, countryCode,
				keyword);

		mListView.setOnLastItemVisibleListener(this);
		mListView.setAdapter(resultAdapter);

		loadInitData();
	}

	final void loadInitData() {
		mSwipeRefreshLayout.setRefreshing(true);
		dataLoader.loadInit(new BuyerSearchResultAct$2(this));
	}

	@Override
	public void onLastItemVisible() {
		dataLoader.loadMore(new BuyerSearchResultAct$3(this));
	}

	@Override
	public void onNoMoreLoad(LinearLayout footer, ProgressBar progressBar) {
	}

	@Subscribe
	public void onFollowBuyerSuccess(Intent intent) {
		// Only Intents with the action action_follow_buyer_success are handled; a null Intent, an
		// empty action or any other action is ignored.
		if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
			if (intent.getAction().equals("action_follow_buyer_success")) {
				boolean followed = intent.getBooleanExtra("followed", false);
				String buyerId = intent.getStringExtra("buyer_id");
				resultAdapter.updateFollowState(buyerId, followed);
			}
		}

	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TSAppUtil.getBus().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs before trackStart so pageId and pageName are set; onPause reuses the same values.
		updateTrackingKeys();
		CollectUserData.trackStart(this, pageId, pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CollectUserData.trackEnd(this, pageId, pageName);
	}
	
	private void updateTrackingKeys() {
		// Type 2 is keyword search. Any other value, such as 1 from a country tap, gets the
		// country page id and name.
		if (searchType == 2) {
			pageName = "按关键词搜买手";
			pageId = "20012";
			searchParams.put("searchkey", keyword);
		} else {
			pageName = "按国家搜买手";
			pageId = "20011";
			searchParams.put("country", keyword);
		}
	}
}
