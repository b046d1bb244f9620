/*
 * Handles the first page of liked stocks, both for the initial load and for pull-to-refresh.
 * Success and failure both stop the refresh spinner. On success the page replaces the adapter's
 * data, and the list's load-more footer is enabled only if the server reports another page.
 */
package com.belvitix.customer.biz.mine;

import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

class MyFavorStocksAct$1  implements UICallBack{

		final MyFavorStocksAct activity;

		MyFavorStocksAct$1(MyFavorStocksAct activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(Object obj) {
			handleStockList((StockListResp) obj);
		}

		@Override
		public void onFail(Exception e) {
			Utils.showToast(activity, "获取数据失败");
			activity.mSwipRefreshLayout.setRefreshing(false);
		}

		public void handleStockList(StockListResp resp) {
			activity.mSwipRefreshLayout.setRefreshing(false);
			// resp.getRst() is dereferenced without a check, so a missing result would throw here.
			ArrayList<StockModel> stocks = resp.getRst().getStockList();
			activity.adapter.setDatas(stocks);
			activity.adapter.notifyDataSetChanged();

			activity.mListview.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
			// An empty first page hides the load-more footer even though hasNext decided whether
			// it is enabled.
			if (ArrayUtils.isNullOrEmpty(resp.getRst().getStockList())) {
				activity.mListview.hideLoadMore();
			}
		}

	}
