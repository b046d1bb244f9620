/*
 * Shows one of two lists in a MyCollectionAdapter: favourite stocks (TYPE_STOCK) or followed
 * buyers (TYPE_FOLLOW), with the type read from the arguments. The first onCreateView inflates the
 * view, builds only the loader for that type and loads the first page. Pull-to-refresh repeats
 * that initial load, and reaching the last item asks the same loader for the next page. Later
 * onCreateView calls hand back the kept view without reloading. The fragment registers with the
 * TSEvent bus on its first view creation and unregisters in onDestroy.
 */
package com.belvitix.customer.biz.social.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.api.BuyerFollowListDL;
import com.belvitix.customer.biz.social.mine.api.MyFavorStockDL;
import com.belvitix.customer.biz.social.mine.api.resp.BuyerFollowListResp;
import com.belvitix.customer.biz.social.mine.api.resp.StockListResp;
import com.belvitix.customer.biz.social.mine.ui.adapter.MyCollectionAdapter;
import com.ixronex.baseui.BaseFrag;
import com.ixronex.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;

public class CollectionFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {
	public static final int TYPE_STOCK = 0;
	public static final int TYPE_FOLLOW = 1;

	/**
	 * Left at 0 (TYPE_STOCK) by the no-argument constructor unless the arguments carry a type.
	 */
	int type;
	/**
	 * Kept across view re-creation so onCreateView can hand back the same view with its loaded
	 * rows.
	 */
	View rootView;
	boolean viewReused;

	MyCollectionAdapter adapter;
	LoadMoreListView listView;
	SwipeRefreshLayout refreshLayout;
	/**
	 * Only the loader matching type is created and the other stays null; every load path branches
	 * on type in the same way.
	 */
	MyFavorStockDL stockLoader;
	BuyerFollowListDL followLoader;

	public CollectionFragment() {
	}

	/**
	 * The type also goes into the arguments bundle, which onCreateView reads, so a fragment the
	 * system recreates through the no-argument constructor keeps it.
	 */
	@SuppressLint("ValidFragment")
	public CollectionFragment(int type) {
		this.type = type;
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// reuse the already inflated view, detaching it from its old parent
		if (rootView != null) {
			// A view that still has a parent cannot be added to another one, so it is detached
			// before being returned.
			if (rootView.getParent() != null) {
				ViewGroup parent = (ViewGroup) rootView.getParent();
				parent.removeView(rootView);
			}
			viewReused = true;
			// Returning here skips bus registration and the reload, so both happen only once per
			// fragment instance.
			return rootView;
		} else {
			viewReused = false;
		}
		TSEvent.getBus().register(this);
		if (getArguments() != null) {
			// Falls back to TYPE_STOCK when the bundle has no type.
			type = getArguments().getInt("type", TYPE_STOCK);
		}
		rootView = inflater.inflate(R.layout.fragment_normal_list, container, false);
		listView = (LoadMoreListView) rootView.findViewById(R.id.listView);
		listView.setOnLastItemVisibleListener(this);

		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(R.color.color_theme_red);
		adapter = new MyCollectionAdapter(getActivity());
		// Stays hidden until a load succeeds, since each success path calls setHidden(false).
		adapter.setHidden(true);
		listView.setAdapter(adapter);

		if (type == TYPE_STOCK) {
			stockLoader = new MyFavorStockDL(getClass());
			refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_desc_text));
		} else {
			followLoader = new BuyerFollowListDL(getClass());
			refreshLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
		}

		// Loads the first page, with the spinner shown until a callback runs.
		refresh();
		return rootView;
	}

	private void refresh() {
		refreshLayout.setRefreshing(true);
		if (type == TYPE_FOLLOW) {
			followLoader.loadInit(new UICallBack() {
				@Override
				public void onSuccess(Object uiData) {
					showFollowList((BuyerFollowListResp) uiData);
				}

				void showFollowList(BuyerFollowListResp resp) {
					refreshLayout.setRefreshing(false);
					// An unsuccessful response only stops the spinner and leaves the previous rows
					// in place.
					if (resp.isSuccess()) {
						adapter.setHidden(false);
						adapter.setBuyerList(resp.getRst().getList());
						// List type 1 shows buyers; the stock branch uses 0.
						adapter.setListType(1);
						adapter.notifyDataSetChanged();
						if (resp.getRst().getPageInfo() != null) {
							// When the response carries no page info, load-more keeps its previous
							// setting.
							listView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
						}
						if (ArrayUtils.isListEmpty(resp.getRst().getList())) {
							// An empty first page switches the list to its empty state.
							listView.isEmpty();
						}
					}
				}

				@Override
				public void onFail(Exception e) {
					// A failed buyer load stops the spinner without a toast, unlike the stock
					// branch.
					refreshLayout.setRefreshing(false);
				}
			});
		} else {
			stockLoader.loadInit(new UICallBack() {
				@Override
				public void onSuccess(Object uiData) {
					showStockList((StockListResp) uiData);
				}

				void showStockList(StockListResp resp) {
					refreshLayout.setRefreshing(false);
					if (resp.isSuccess()) {
						adapter.setHidden(false);
						adapter.setStockList(resp.getRst().stockList);
						adapter.setListType(0);
						adapter.notifyDataSetChanged();
						if (resp.getRst().getPageInfo() != null) {
							listView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
						}
						if (ArrayUtils.isListEmpty(resp.getRst().stockList)) {
							listView.isEmpty();
						}
					}
				}

				@Override
				public void onFail(Exception e) {
					// Shows a failure toast to the user.
					ToastUtils.showToast(getActivity(), "获取数据失败");
					refreshLayout.setRefreshing(false);
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering is wrapped so that an exception from the bus cannot stop super.onDestroy
		// from running.
		try {
			TSEvent.getBus().unregister(this);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		refresh();
	}

	@Override
	public void onLastItemVisible() {
		// Fetches the next page with the loader for the current type; both success and failure end
		// the footer's loading state.
		if (type == TYPE_FOLLOW) {
			followLoader.loadMore(new UICallBack() {
				@Override
				public void onSuccess(Object uiData) {
					appendFollowList((BuyerFollowListResp) uiData);
				}

				void appendFollowList(BuyerFollowListResp resp) {
					listView.onLastRefreshComplete();
					adapter.setBuyerList(resp.getRst().getList());
					adapter.notifyDataSetChanged();
					// Once the response says there is nothing more to load, the footer switches to
					// its no-more state.
					if (resp.getRst().isNoMoreLoad()) {
						listView.isNoMoreLoad();
					}
				}

				@Override
				public void onFail(Exception e) {
					listView.onLastRefreshComplete();
				}
			});
		} else {
			stockLoader.loadMore(new UICallBack() {
				@Override
				public void onSuccess(Object uiData) {
					appendStockList((StockListResp) uiData);
				}

				void appendStockList(StockListResp resp) {
					listView.onLastRefreshComplete();
					adapter.setStockList(resp.getRst().getStockList());
					adapter.notifyDataSetChanged();
					if (resp.getRst().isNoMoreLoad()) {
						listView.isNoMoreLoad();
					}
				}

				@Override
				public void onFail(Exception e) {
					listView.onLastRefreshComplete();
				}
			});

		}
	}

	/**
	 * Required by OnLastItemVisibleListener; nothing is done here.
	 */
	@Override
	public void onNoMoreLoad(LinearLayout container, ProgressBar progress) {

	}

}
