/*
 * Callback for the first page of buyer search results, used by both the initial load and
 * pull-to-refresh. It always stops the spinner. On a successful response it also unhides the
 * adapter, sets its data and updates load-more.
 */
package com.belvitix.customer.biz.buyer;

import com.belvitix.customer.api.resp.BuyerSearchResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.dataloader.UICallBack;

class BuyerSearchResultAct$2 implements UICallBack<BuyerSearchResp> {

	final BuyerSearchResultAct owner;
	
	BuyerSearchResultAct$2(BuyerSearchResultAct act) {
		owner = act;
	}
	
	@Override
	public void onSuccess(BuyerSearchResp result) {
		onResultLoaded(result);
	}

	public void onResultLoaded(BuyerSearchResp result) {
		owner.mSwipeRefreshLayout.setRefreshing(false);
		if (result.isSuccess()) {
			owner.resultAdapter.setHidden(false);
			owner.resultAdapter.setDatas(result.getRst().getList());
			owner.resultAdapter.notifyDataSetChanged();

			// Load-more stays as it was when there is no page info. An empty list hides the footer
			// even when hasNext is true.
			if (result.getRst().getPageInfo() != null) {
				owner.mListView.setLoadMoreEnable(result.getRst()
						.getPageInfo().hasNext);
			}
			
			if (ArrayUtils.isNullOrEmpty(result.getRst().getList())) {
				owner.mListView.hideLoadMore();
			}
		}
	}
	
	@Override
	public void onFail(Exception result) {
		Utils.showToast(owner, "获取数据失败");
		owner.mSwipeRefreshLayout.setRefreshing(false);
	}
}
