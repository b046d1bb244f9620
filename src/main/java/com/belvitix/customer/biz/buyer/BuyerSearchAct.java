/*
 * Buyer search start screen: a search bar for keyword search above a pull-to-refresh list of
 * countries. onCreate adds a header, installs an empty CountryAdapter and requests the countries.
 * BuyerSearchAct$1 swaps in a filled adapter when the request returns, and pull-to-refresh repeats
 * the request. Submitting a keyword calls TS2Act.toBuyerSearchResult with type 2; tapping a
 * country calls it with type 1.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopSearchBar;
import com.belvitix.customer.view.TopSearchBar.InputFinishListener;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 買手搜索頁
 */
@ContentView(R.layout.act_buyersearch)
public class BuyerSearchAct extends BaseAct implements OnRefreshListener,
		InputFinishListener {

	@InjectView(R.id.swiperefreshlayout)
	TsSwipeRefreshLayout swiperefreshlayout;
	// search bar
	@InjectView(R.id.topbar)
	TopSearchBar topBar;

	@InjectView(R.id.listview)
	ListView listview;

	View headerView;

	TextView hintView;

	/**
	 * Starts empty in onCreate and is replaced by a new adapter on every successful country load.
	 */
	BuyerSearchAct$CountryAdapter countryAdapter;

	/**
	 * The page id and name are passed unchanged to both trackStart in onResume and trackEnd in
	 * onPause.
	 */
	String pageId = "20010";
	String pageName = "买手搜索页";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swiperefreshlayout.setProgressViewOffset(false, 0, 220);
		swiperefreshlayout.setOnRefreshListener(this);
		topBar.setHintText("输入买手名称");
		topBar.setOnInputFinishListener(this);

		headerView = LayoutInflater.from(this).inflate(
				R.layout.layout_buyersearch_header, null, true);
		hintView = (TextView) headerView.findViewById(R.id.hint);
		hintView.setText("按照国家或地区查找买手:");
		// The header is added before the first setAdapter call, which older ListView versions
		// require.
		listview.addHeaderView(headerView);
		countryAdapter = new BuyerSearchAct$CountryAdapter(this, this,
				1, new ArrayList<>());
		listview.setAdapter(countryAdapter);

		loadCountryList();

	}

	
	private void loadCountryList() {
		// The spinner goes on before the request; BuyerSearchAct$1 turns it off on both success
		// and failure.
		swiperefreshlayout.setRefreshing(true);
		getAPI().buyerCountry_list(getClass(), new BuyerSearchAct$1(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void handlerIntent(Intent intent, Uri uri) {

	}

	@Override
	public void onRefresh() {
		loadCountryList();
	}

	@Override
	public void onInputFinished() {
		if (Utils.isDoubleClick()) {
			return;
		}

		// Empty input only shows a toast and opens nothing.
		if (TextUtils.isEmpty(topBar.getSearchText())) {
			Utils.showToast(this, "请输入关键字");
		} else {

			Map<String, String> trackMap = new HashMap<>();
			trackMap.put("keyword", topBar.getSearchText());
			String keyword = null;
			// Tracking gets the raw text, while the UTF-8 URL-encoded form is passed on as the
			// keyword. Java requires every platform to support UTF-8, so keyword is set here.
			try {
				keyword = URLEncoder.encode(topBar.getSearchText().toString(),
						"utf-8");
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}
			TCAgent.onEvent(this, "买手搜索", "关键字搜索", trackMap);

			HashMap<String, String> param = new HashMap<>();
			param.put("searchkey", topBar.getSearchText());
			CollectUserData.trackWithUser(this, "10044", "关键字搜买手", param);

			// Type 2 with an empty country code marks a keyword search.
			TS2Act.toBuyerSearchResult(BuyerSearchAct.this, 2, "", keyword);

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
		CollectUserData.trackEnd(this, pageId, pageName);
	}
}
