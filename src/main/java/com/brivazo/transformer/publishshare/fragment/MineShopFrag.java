/*
 * Shows one buyer's stock as a pull-to-refresh list that loads more pages on scroll, with a header
 * of four sort tabs, and keeps a selection of items that starts from the list passed in.
 * onInitData reads the arguments written by instance and fills the shared SearchPolicy with the
 * buyer id. It builds the loader and the adapter around that same policy object, seeds the
 * adapter's selection and starts the first load. Each sort tab rewrites order_by and sort_type on
 * the policy and calls getStockData again, and scrolling to the end asks the loader for the next
 * page. Callers read the picked items through getSelectData.
 */
package com.brivazo.transformer.publishshare.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.transformer.R;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.adapter.BuyerShopBabyAdapter;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class MineShopFrag extends BaseFragment implements OnRefreshListener,
		LoadMoreListView.OnLastItemVisibleListener {

	LoadMoreListView listBaby;
	BuyerShopBabyAdapter babyAdapter;
	String mBuyerId;// 买手id
	RelativeLayout rlSortSum;
	TextView tvSortSales;
	RelativeLayout rlSortNewGood;
	TextView tvSortNewGood;
	RelativeLayout rlSortSales;
	TextView tvSortSum;
	RelativeLayout rlSortPrice;
	TextView tvSortPrice;
	ImageView imPriceArrow;
	/**
	 * Count taken from the arguments and passed straight to the adapter constructor.
	 */
	int num;
	/**
	 * Starts as the list passed in, is replaced by the first page of each fresh load, and grows
	 * with every later page.
	 */
	ArrayList<StockSearchModel> mStockList;
	NewStockSearchDL searchDL;
	SwipeRefreshLayout mSwipRefreshLayout;

	/**
	 * Packs the buyer id, the count and the initially selected stock into the arguments.
	 * onInitData reads them back under these same keys, so the keys in both places must match.
	 */
	public static MineShopFrag instance(String buyerId, int num, ArrayList<StockSearchModel> stockList) {
		MineShopFrag fragment = new MineShopFrag();
		Bundle bundle = new Bundle();
		bundle.putString("buyer_id", buyerId);
		bundle.putInt("num", num);
		bundle.putSerializable("data", stockList);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.frag_mine_shop;
	}

	@Override
	protected void onInitView() {
		// The header is inflated against the list with attachToRoot false, so it gets the list's
		// layout params but is added only through the addHeaderView call below.
		listBaby = (LoadMoreListView) mContentView
				.findViewById(R.id.id_stickynavlayout_innerscrollview);
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_buyer_shop_baby, listBaby, false);

		rlSortSum = (RelativeLayout)view.findViewById(R.id.rl_sort_sum);
		tvSortSum = (TextView) view
				.findViewById(R.id.tv_sort_sum);
		rlSortSales = (RelativeLayout) view.findViewById(R.id.rl_sort_sales);
		tvSortSales = (TextView) view
				.findViewById(R.id.tv_sort_sales);
		rlSortNewGood= (RelativeLayout) view.findViewById(R.id.rl_sort_new_good);
		tvSortNewGood = (TextView) view
				.findViewById(R.id.tv_sort_new_good);
		rlSortPrice= (RelativeLayout) view.findViewById(R.id.rl_sort_price);
		tvSortPrice = (TextView) view
				.findViewById(R.id.tv_sort_price);
		imPriceArrow = (ImageView) view
				.findViewById(R.id.im_price_arrow);
		
		// The fragment handles all four clicks itself, and onClick tells the tabs apart by
		// comparing the clicked view with these fields.
		rlSortSum.setOnClickListener(this);
		rlSortSales.setOnClickListener(this);
		rlSortNewGood.setOnClickListener(this);
		rlSortPrice.setOnClickListener(this);

		listBaby.addHeaderView(view);

		// Marks the combined tab as the starting sort in the UI.
		tvSortSum.setSelected(true);
		listBaby.setOnLastItemVisibleListener(this);
		mSwipRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.swiperefreshlayout);
		mSwipRefreshLayout.setColorSchemeResources(R.color.ts_red);
		mSwipRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void onSetListener() {
	}

	@Override
	protected void onInitData() {
		if (getArguments() != null) {
			mBuyerId = getArguments().getString("buyer_id");
			num = getArguments().getInt("num");
			mStockList = (ArrayList<StockSearchModel>)getArguments().getSerializable("data");
		}
		// policy has a field initializer, so it already exists here even though it is declared
		// further down. The loader and the adapter below both receive this same object, which
		// onClick later edits.
		policy.buyer_id= mBuyerId;
		searchDL = new NewStockSearchDL(getClass(),"","",policy,"10005");
		babyAdapter = new BuyerShopBabyAdapter(getActivity(),policy,true,num);
		// The adapter gets its own LinkedList copy of the passed stock, so later reassignments of
		// mStockList do not touch the selection.
		babyAdapter.setSelectIndex(new LinkedList<StockSearchModel>(mStockList));
		getStockData();
	}


	/**
	 * Reloads the first page with the current policy and shows the refresh spinner until either
	 * callback clears it. A non-empty page replaces mStockList, is set on the adapter, and the
	 * adapter is attached to the list at that point. A null response or null rst leaves the list
	 * as it was.
	 */
	private void getStockData(){
		mSwipRefreshLayout.setRefreshing(true);
		searchDL.loadInit(new UICallBack<StockSearchResp>() {
			@Override
			public void onSuccess(StockSearchResp stockSearchResp) {
				mSwipRefreshLayout.setRefreshing(false);
				if(stockSearchResp != null && stockSearchResp.rst != null){
					StockSearchResp.Rst rst = stockSearchResp.rst;
					if(!ArrayUtils.isListEmpty(rst.stockList)){
						mStockList = rst.stockList;
						babyAdapter.setDatas(mStockList);
						listBaby.setAdapter(babyAdapter);
					}else{
						listBaby.isEmpty();
					}
					// hasNext decides whether scrolling to the end may trigger onLastItemVisible
					// again.
					listBaby.setLoadMoreEnable(rst.pageInfo.hasNext);
				}
			}

			@Override
			public void onFail(Exception e) {
				mSwipRefreshLayout.setRefreshing(false);
			}
		});
	}

	/**
	 * Fetches the next page. onLastRefreshComplete runs first in both callbacks, so the list's
	 * footer stops loading whether or not the request succeeded.
	 */
	@Override
	public void onLastItemVisible() {
		searchDL.loadMore(new UICallBack<StockSearchResp>() {
			@Override
			public void onSuccess(StockSearchResp stockSearchResp) {
				listBaby.onLastRefreshComplete();
				if(stockSearchResp != null && stockSearchResp.rst != null){
					if(!ArrayUtils.isListEmpty(stockSearchResp.rst.stockList)){
						// The page is appended to mStockList, while only the new page is handed to
						// the adapter.
						mStockList.addAll(stockSearchResp.rst.stockList);
						babyAdapter.setDatas(stockSearchResp.rst.stockList);
						babyAdapter.notifyDataSetChanged();
					}
					listBaby.setLoadMoreEnable(stockSearchResp.rst.pageInfo.hasNext);
				}

			}

			@Override
			public void onFail(Exception e) {
				listBaby.onLastRefreshComplete();
			}
		});
	}

	@Override
	public void onNoMoreLoad(LinearLayout linearLayout, ProgressBar progressBar) {

	}
	/**
	 * Sort state shared with the loader and adapter: order_by picks the field and sort_type is
	 * desc or asc.
	 */
	SearchPolicy policy = new SearchPolicy();
	@Override
	public void onClick(View view) {
			// The combined, sales and newest tabs reload only when their order_by is not already
			// active, so tapping the current tab does nothing. Each of them resets sort_type to
			// desc and hides the price arrow.
			if (view == rlSortSum) {
			if (!TextUtils.equals(policy.order_by,"relative")) {
				tvSortSum.setSelected(true);
				tvSortPrice.setSelected(false);
				tvSortSales.setSelected(false);
				tvSortNewGood.setSelected(false);
				imPriceArrow.setVisibility(View.INVISIBLE);
				policy.order_by="relative";
				policy.sort_type="desc";
				getStockData();
				markBuyerStockRank(mBuyerId,"general");
			}
		} else if (view == rlSortSales) {
			if (!TextUtils.equals(policy.order_by,"sold")) {
				tvSortSum.setSelected(false);
				tvSortPrice.setSelected(false);
				tvSortSales.setSelected(true);
				tvSortNewGood.setSelected(false);
				imPriceArrow.setVisibility(View.INVISIBLE);
				policy.order_by="sold";
				policy.sort_type="desc";
				getStockData();
				markBuyerStockRank(mBuyerId,"sales");
			}
		} else if (view == rlSortNewGood) {
			if (!TextUtils.equals(policy.order_by,"time")) {
				tvSortSum.setSelected(false);
				tvSortPrice.setSelected(false);
				tvSortSales.setSelected(false);
				tvSortNewGood.setSelected(true);

				imPriceArrow.setVisibility(View.INVISIBLE);
				policy.order_by="time";
				policy.sort_type="desc";
				getStockData();
				markBuyerStockRank(mBuyerId,"new");
			}
		} else if (view == rlSortPrice) {
			// Price always reloads. For example, the first tap coming from another tab gives price
			// desc, the next tap price asc, then desc again, and the arrow image follows each
			// change.
			tvSortSum.setSelected(false);
			tvSortPrice.setSelected(true);
			tvSortSales.setSelected(false);
			tvSortNewGood.setSelected(false);
			imPriceArrow.setVisibility(View.VISIBLE);
			// switching to price starts descending, repeated clicks toggle the order
			if (!TextUtils.equals(policy.order_by,"price")) {
				imPriceArrow.setImageResource(R.drawable.sort_arrow_desc);
				policy.sort_type="desc";
			} else {
				if (TextUtils.equals(policy.sort_type,"desc")) {
					imPriceArrow.setImageResource(R.drawable.sort_arrow_asc);
					policy.sort_type="asc";
				} else {
					imPriceArrow.setImageResource(R.drawable.sort_arrow_desc);
					policy.sort_type="desc";
				}
			}
			// Set after the branch above, because that branch must compare against the previous
			// order_by.
			policy.order_by="price";
			getStockData();
			markBuyerStockRank(mBuyerId,"price");
		}
	}

	/**
	 * Returns the adapter's selection, or null before onInitData has built the adapter.
	 */
	public LinkedList<StockSearchModel> getSelectData(){
		return babyAdapter == null ? null : babyAdapter.getSelectIndex();
	}

	@Override
	public void onRefresh() {
		getStockData();
	}

	/**
	 *  埋点
	 * @param buyerId  买手id
	 * @param rankType  排序类型
	 */
	public void markBuyerStockRank(final String buyerId,final String rankType){
		// Sends two analytics events: one carrying the buyer id and the chosen rank type, and one
		// carrying the buyer id alone.
		Map<String, String> map = new HashMap<String, String>();
		map.put("buyerid", buyerId);
		map.put("searchRankResult",rankType);
			CollectUserData.onEvent(TSAppUtil.application,
					"540015",
					"商品排序按钮", map);

		Map<String,Object> param = new HashMap<>();
		param.put("buyerid",buyerId);
		MGVegetaGlass.instance().event("10000096",param);
	}
}
