/*
 * Handles a load-more page of liked stocks. The footer is reset on both success and failure so
 * another load can start. On success the response list is passed to the adapter, and the no-more
 * footer appears when no next page remains.
 */
package com.belvitix.customer.biz.mine;

import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.lib.dataloader.UICallBack;

class MyFavorStocksAct$2  implements UICallBack{

		final MyFavorStocksAct activity;

		MyFavorStocksAct$2(MyFavorStocksAct activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(Object obj) {
			handleLoadMore((StockListResp) obj);
		}

		@Override
		public void onFail(Exception e) {
			activity.mListview.resetLoadMore();
		}

		public void handleLoadMore(StockListResp resp) {
			activity.mListview.resetLoadMore();
			// The adapter receives only the list from this response, so setDatas decides whether
			// earlier pages are kept.
			activity.adapter.setDatas(resp.getRst().getStockList());
			activity.adapter.notifyDataSetChanged();
			if (!resp.getRst().getPageInfo().hasNext) {
				activity.mListview.showNoMore();
			}
		}
	}
