/*
 * Callback for the next page of results, requested when the list reaches its last item. Success
 * and failure both reset the load-more footer.
 */
package com.belvitix.customer.biz.buyer;

import com.belvitix.customer.api.resp.BuyerSearchResp;
import com.belvitix.lib.dataloader.UICallBack;

class BuyerSearchResultAct$3 implements UICallBack<BuyerSearchResp> {

	final BuyerSearchResultAct owner;
	
	BuyerSearchResultAct$3(BuyerSearchResultAct owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(BuyerSearchResp result) {
		onMoreLoaded(result);
	}

	public void onMoreLoaded(BuyerSearchResp result) {
		owner.mListView.resetLoadMore();
		owner.resultAdapter.setDatas(result.getRst().getList());
		owner.resultAdapter.notifyDataSetChanged();
		// After the new data is shown, isNoMoreLoad switches the footer to its no-more state.
		if (result.getRst().isNoMoreLoad()) {
			owner.mListView.showNoMore();
		}
	}
	
	@Override
	public void onFail(Exception result) {
		owner.mListView.resetLoadMore();
	}
}
