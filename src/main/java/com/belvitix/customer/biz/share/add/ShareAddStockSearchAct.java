/*
 * Provides a screen where the user types a keyword, searches stocks page by page and picks one to
 * add to the set being shared. Pressing the search key stores the trimmed keyword and calls
 * onRefresh, which asks for page 1. Reaching the last row asks for currentPage + 1. Both requests
 * go through searchCallback, which updates currentPage, stockList and the adapter. Stocks already
 * in selectedStockList, which comes from the intent, are filtered out of each page. Tapping a row
 * appends that stock to selectedStockList and returns the whole list as the result before
 * finishing.
 */
package com.belvitix.customer.biz.share.add;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.dataloader.ShareAddStockSearchDL;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.api.resp.StockListSimpleResp;
import com.belvitix.customer.base.BaseActivity;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 根据关键字进行搜索.
 *
 */
public class ShareAddStockSearchAct extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

	TopBar topBar;

	EditText searchEditText;

	TsSwipeRefreshLayout refreshLayout;

	LoadMoreListView listView;

	ShareAddStockSearchDL searchDataLoader;
	/**
	 * Last page received. onRefresh sets it to 1 and each response's page info updates it.
	 * Load-more asks for this value plus one.
	 */
	int currentPage;
	ShareAddStockSelectAdapter adapter;
	/**
	 * Results gathered across pages, with selected stocks already removed. The adapter is handed
	 * this same list on each update.
	 */
	ArrayList<StockModelSimple> stockList = new ArrayList<StockModelSimple>();
	/**
	 * Stocks chosen before this screen opened. A tapped row is appended here and the list is sent
	 * back as the result.
	 */
	public ArrayList<StockModelSimple> selectedStockList = new ArrayList<StockModelSimple>();
	/**
	 * Empty until the first search. onRefresh ignores calls while it is empty.
	 */
	String keyword = "";
	/**
	 * 搜索结果回调.
	 */
	private HttpCallBackBiz searchCallback = new ShareAddStockSearchAct$4(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topBar.setTitle("选择分享的好物");
		topBar.setBtnLeft(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.hideKeyboard(ShareAddStockSearchAct.this,
						searchEditText);
				ShareAddStockSearchAct.this.finish();
			}
		});
		searchEditText.setFocusable(true);
		searchEditText.setFocusableInTouchMode(true);
		searchEditText.requestFocus();
		// Built with the still-empty keyword. It is rebuilt with the current keyword on each
		// search.
		searchDataLoader = new ShareAddStockSearchDL(getClass(),
				"/user/stock/searchstock", keyword);
	}

	@Override
	protected int getActivityLayout() {
		return R.layout.act_share_add_stock_search;
	}

	@Override
	public void handlerIntent(Intent intent, Uri uri) {
		if (null != uri) {
			String ind = uri.getQueryParameter("index");
			if (!TextUtils.isEmpty(ind)) {

			}
		} else {
			// Without a URI, the preselected stocks come from the intent extra. A null or empty
			// extra becomes a new list, so later add and lookup calls always have a list to use.
			selectedStockList = (ArrayList<StockModelSimple>) getIntent()
					.getSerializableExtra("select_stock_modle_list");
			if (ArrayUtils.isNullOrEmpty(selectedStockList)) {
				selectedStockList = new ArrayList<StockModelSimple>();
			}
		}
	}

	@Override
	protected void onInitView() {

		topBar = getView(TopBar.class, R.id.topbar);
		searchEditText = getView(EditText.class, R.id.edit_stock_search_keyword);
		refreshLayout = getView(TsSwipeRefreshLayout.class, R.id.srl_stock_search_layout_refresh);
		listView = getView(LoadMoreListView.class, R.id.listview_stock_search);

		adapter = new ShareAddStockSelectAdapter(context, ShareAddStockSelectAdapter$StockListAdapterType.Search, true);
		// Collapsed so the list shows no rows, not even the empty-state row, until the first
		// response arrives.
		adapter.setCollapsed(true);
		listView.setAdapter(adapter);

	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onAdapterLayout() {

	}

	@Override
	protected void onSetListener() {
		listView.setOnLastItemVisibleListener(this);
		refreshLayout.setOnRefreshListener(this);
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				switch (actionId) {
				case EditorInfo.IME_ACTION_SEARCH:
					// Text made only of spaces passes this check but trims to an empty keyword,
					// which onRefresh then ignores.
					if (TextUtils.isEmpty(searchEditText.getText())) {
						Utils.showToast(ShareAddStockSearchAct.this, "请输入关键字");
						return true;
					}
					keyword = searchEditText.getText().toString().trim();
					searchDataLoader = new ShareAddStockSearchDL(getClass(),
							"/user/stock/searchstock", keyword);
					onRefresh();// 搜索
					Utils.hideKeyboard(ShareAddStockSearchAct.this, searchEditText);
					break;
				default:
					break;
				}
				return true;
			}
		});
		searchEditText.setFocusable(true);
		searchEditText.setFocusableInTouchMode(true);
		searchEditText.requestFocus();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The placeholder row is not a stock, so taps on it are ignored. The bound check
				// keeps the position within the adapter's own rows.
				if(!adapter.isEmptyState&& position<adapter.getCount()){
					StockModelSimple stockModelSimple = (StockModelSimple) adapter.getItem(position);
					// Appended to the list passed in, so the result carries both the earlier
					// selection and the new stock.
					selectedStockList.add(stockModelSimple);
					Intent intent = new Intent(ShareAddStockSearchAct.this, ShareAddAct.class);
					intent.putExtra("select_stock_modle_list", selectedStockList);
					ShareAddStockSearchAct.this.setResult(Activity.RESULT_OK, intent);
					ShareAddStockSearchAct.this.finish();
				}

			}
		});
	}




	@Override
	public void onLastItemVisible() {
		// Skipped while a load is running, so repeated scrolling to the bottom does not fire
		// duplicate requests. For example, after page 2 arrives currentPage is 2, so this asks for
		// pageId 3.
		if(!listView.isLoading()){
			Map<String, String> params = new HashMap<String, String>();
			params.put("pageId", currentPage + 1 + "");
			params.put("keyword",keyword+"");
			getRequest("/user/stock/searchstock", params, StockListSimpleResp.class,searchCallback);
		}
	}

	@Override
	public void onNoMoreLoad(LinearLayout layout, ProgressBar pg) {

	}


	@Override
	public void onRefresh() {
		// Ignored before a keyword is set, and the spinner is switched off then. A pull has
		// already turned the spinner on before this runs.
		if(TextUtils.isEmpty(keyword)){
			refreshLayout.setRefreshing(false);
			return;
		}
		// Resets paging so that the page 1 response clears the previous results.
		currentPage = 1;
		refreshLayout.setRefreshing(true);
		Map<String,String> params = new HashMap<String,String>();
		params.put("pageId", currentPage+"");
		params.put("keyword",keyword+"");
		getRequest("/user/stock/searchstock", params, StockListSimpleResp.class,searchCallback);
	}

	//只添加未选择的
	public ArrayList<StockModelSimple> removeSelected(ArrayList<StockModelSimple> stockListSimpleResp) {

		// Null or empty input yields a new empty list.
		if(ArrayUtils.isNullOrEmpty(stockListSimpleResp)){
			stockListSimpleResp = new ArrayList<StockModelSimple>();
		}else{
			// Removes items in place from the response's list. i steps back after each removal so
			// that the element shifted into slot i is also checked. For example, selected stocks
			// at index 0 and 1 are both removed.
			for (int i = 0; i < stockListSimpleResp.size(); i++) {
				if (isSelected(stockListSimpleResp.get(i))) {
					stockListSimpleResp.remove(i);
					i--;
				}
			}
		}
		return stockListSimpleResp;
	}


	/**
	 * Compares by id rather than by object, so a stock from the response matches a preselected
	 * stock with the same id.
	 */
	Boolean isSelected(StockModelSimple mStockModelSimple){
		for (StockModelSimple stockModelSimple2 : selectedStockList) {
			if (mStockModelSimple.id.equals(stockModelSimple2.id)) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled here. Repeated events and other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Utils.hideKeyboard(ShareAddStockSearchAct.this, searchEditText);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
