/*
 * Shows a pull-to-refresh, page-by-page list of stock items for one brand, whose id and title come
 * from the "id" and "title" query parameters of the launching URI. handlerIntent stores those
 * values in fields that onCreate then reads to build the loader and adapter. loadStocks fetches
 * the first page, both on start and on every refresh, and onLastItemVisible fetches the next page
 * through the same loader. Between registering in onCreate and unregistering in onDestroy, the
 * activity takes bus Intents that update the cart icon and the like state of listed items.
 */
package com.belvitix.customer.biz.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.dataloader.BrandStockDL;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.belvitix.customer.biz.live.StockListAdapter.StockListAdapterType;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_brand_stock_list)
public class BrandStockListAct  extends BaseAct implements OnRefreshListener,
        OnLastItemVisibleListener {
	/**
	 * Set only by handlerIntent, and only when the intent carries a URI; otherwise they stay null.
	 */
	String brandId;
	String brandTitle;
	@InjectView(R.id.abrandstock_swipeRefreshLayout)
	SwipeRefreshLayout mSwipRefreshLayout;
	@InjectView(R.id.abrandstock_topbar)
	TopBar mTopBar;
	@InjectView(R.id.abrandstock_listview)
	LoadMoreListView mListview;
	StockListAdapter stockAdapter;
	BrandStockDL dataLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TSApp.getBus().register(this);
		mTopBar.setTitle(brandTitle);
		mTopBar.setBackBtnFinish(this);
		// Cart button: asks for login first when no user is signed in
		mTopBar.setImageRightBtn(R.drawable.btn_live_gwc_selector,
				new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(!UserManager.isLoggedIn2(BrandStockListAct.this))
						{
			 				TS2Act.toLogin(BrandStockListAct.this);
						}
						else
							TS2Act.toShoppingCart(BrandStockListAct.this);
					}
				});
		// Built once, so refresh and load-more both go through this same loader instance.
		dataLoader = new BrandStockDL(getClass(), brandId, "", "");
		// Passes the brand title to the adapter under the key "hotbrand".
		Map<String, String> arg = new HashMap<String, String>();
		arg.put("hotbrand", brandTitle);
		stockAdapter = new StockListAdapter(this,
				StockListAdapterType.Brand, brandId, "", "商品搜索—热门品牌", arg);
		mListview.setAdapter(stockAdapter);
		mListview.setOnLastItemVisibleListener(this);
		mSwipRefreshLayout.setOnRefreshListener(this);
		loadStocks();
	}

	private void loadStocks() {
		// The spinner stays on for the whole request; both callbacks turn it off.
		mSwipRefreshLayout.setRefreshing(true);
		dataLoader.loadInit(new UICallBack() {

			@Override
			public void onSuccess(Object result) {
				showStockList((StockListResp) result);
			}

			@Override
			public void onFail(Exception ex) {
				Utils.showToast(BrandStockListAct.this, (CharSequence) "获取数据失败");
				mSwipRefreshLayout.setRefreshing(false);
			}

			public void showStockList(StockListResp stocks) {
				mSwipRefreshLayout.setRefreshing(false);
				ArrayList<StockModel> mstocks = stocks.getRst().getStockList();
				// Replaces the adapter's contents with this page's list.
				stockAdapter.setDatas(mstocks);
				stockAdapter.notifyDataSetChanged();
				// Load-more is enabled only when the page info reports a following page.
				mListview.setLoadMoreEnable(stocks.getRst().getPageInfo().hasNext);
				// An empty or missing list switches the list view to its empty state.
				if (ArrayUtils.isEmpty(mstocks)) {
					mListview.onEmptyData();
				}
			}
		});
	}

	@Override
	public void handlerIntent(Intent intent, Uri data) {
		// A null URI leaves brandId and brandTitle unchanged.
		if (data != null) {
			brandId = data.getQueryParameter("id");
			brandTitle = data.getQueryParameter("title");
		}
	}

	@Override
	public void onNoMoreLoad(final LinearLayout loadMoreView,
			final ProgressBar progressBar) {
	}

	@Override
	public void onRefresh() {
		loadStocks();
	}

	@Override
	public void onLastItemVisible() {
		dataLoader.loadMore(new UICallBack() {

			@Override
			public void onSuccess(Object result) {
				appendStockList((StockListResp) result);
			}

			@Override
			public void onFail(Exception ex) {
				// On failure it only ends the load-more state, with no toast, unlike the initial
				// load.
				mListview.onLoadMoreComplete();
			}

			public void appendStockList(StockListResp stocks) {
				mListview.onLoadMoreComplete();
				// Hands the response's list to setDatas, the same call the first load uses.
				stockAdapter.setDatas(stocks.getRst().getStockList());
				stockAdapter.notifyDataSetChanged();
				// The last page marks the list as having no more data, so the end stops asking for
				// more.
				if (!stocks.getRst().getPageInfo().hasNext) {
					mListview.setNoMoreData();
				}
			}
		});
	}
	@Override
 	protected void onDestroy() {
 		super.onDestroy();
 		// Matches the register call in onCreate.
 		TSApp.getBus().unregister(this);
 	}
	/**
	 * A null or empty action is ignored. "action_cart_status_tip" sets the cart icon from
	 * "cart_status" (default false), and "stock_liked" updates the matching item's like state.
	 */
	@Subscribe
	public void onStockEvent(Intent intent){
        if(!TextUtils.isEmpty(intent.getAction()))
        {
        	if( "action_cart_status_tip".equals(intent.getAction())){
        		boolean status = intent.getBooleanExtra("cart_status", false);
 				mTopBar.setCartStatus(status);
        	} else if(intent.getAction().equals("stock_liked")){
        		updateStockLike(intent.getStringExtra("stockorstatusid"), intent.getBooleanExtra("like", false),
        				intent.getIntExtra("likecount", 0));
        	}
        }
	}
	
 	/**
 	 * Scans the adapter's items by id and updates only the first match, then refreshes and stops.
 	 * For example, like=true with likecount=5 sets followed to true and liked to 5. With no match,
 	 * the list is left untouched.
 	 */
 	void updateStockLike(String id,Boolean like,int likecount){
 		for(int i = 0 ; i < stockAdapter.getDatas().size();i++)
 		{
 			if(((StockModel) stockAdapter.getItem(i)).id.equals(id))
 			{
 				((StockModel) stockAdapter.getItem(i)).followed = like;
				((StockModel) stockAdapter.getItem(i)).liked = likecount;
 				stockAdapter.notifyDataSetChanged();
 				break;
 			}
 		}
 	}
}
