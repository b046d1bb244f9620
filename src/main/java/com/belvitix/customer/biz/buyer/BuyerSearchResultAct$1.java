/*
 * Pull-to-refresh listener that reloads the first page of results through loadInitData.
 */
package com.belvitix.customer.biz.buyer;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class BuyerSearchResultAct$1 implements OnRefreshListener {

	final BuyerSearchResultAct owner;
	
	BuyerSearchResultAct$1(BuyerSearchResultAct act) {
		this.owner = act;
	}
	
	@Override
	public void onRefresh() {
		owner.loadInitData();
	}
	
}
