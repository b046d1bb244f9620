/*
 * Callback for the country list request that BuyerSearchAct.loadCountryList starts. On success it
 * builds a fresh CountryAdapter from the response and installs it on the owner's list. On failure
 * it shows a toast. Both paths stop the refresh spinner.
 */
package com.belvitix.customer.biz.buyer;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CountryListResp;
import com.belvitix.customer.util.Utils;

class BuyerSearchAct$1 extends HttpCallBackBiz {

	final BuyerSearchAct owner;
	
	BuyerSearchAct$1(BuyerSearchAct act) {
		super();
		this.owner = act;
		
	}
	
	@Override
	public void onSuccess(BaseResp resp) {
		onCountryListLoaded((CountryListResp) resp);
	}

	public void onCountryListLoaded(CountryListResp resp) {
		owner.swiperefreshlayout.setRefreshing(false);
		// Replaces the empty adapter created in onCreate, and the one from any earlier load.
		owner.countryAdapter = new BuyerSearchAct$CountryAdapter(owner,
				owner,
				1, resp.getRst()
						.getCountry_list());
		
		owner.listview.setAdapter(owner.countryAdapter);
		owner.swiperefreshlayout.setRefreshing(false);
	}
	
	@Override
	public void onFail(Exception error) {
		Utils.showToast(owner, "获取国家列表失败...");
		owner.swiperefreshlayout.setRefreshing(false);
	}
}
