/*
 * Click handler shared by every country cell. It reads the CountryModel that bindCell stored in
 * the tapped image's tag and sends two analytics events. It then opens the buyer search result
 * screen with type 1, the country code and the country name.
 */
package com.belvitix.customer.biz.buyer;

import android.view.View;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.CountryModel;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

class BuyerSearchAct$CountryAdapter$1 implements View.OnClickListener {

	final BuyerSearchAct$CountryAdapter adapter;
	
	BuyerSearchAct$CountryAdapter$1(BuyerSearchAct$CountryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// A tap that Utils.isDoubleClick flags is dropped, so one gesture does not open the result
		// screen twice.
		if (Utils.isDoubleClick()) {
			return;
		}
		
		CountryModel country = (CountryModel) v.getTag();
		
		Map<String, String> trackMap = new HashMap<String, String>();
		trackMap.put("country", country.name);
		TCAgent.onEvent(this.adapter.activity, "买手搜索", "国家搜索", trackMap);

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("searchkey", country.name);
		// One-based rank, so the fourth country sends "4"; indexOf returns the first equal entry.
		param.put("position", (this.adapter.countries.indexOf(country) + 1) + "");
		CollectUserData.trackWithUser(
				this.adapter.context, "10043",
				"国家搜买手", param);

		TS2Act.toBuyerSearchResult(this.adapter.activity, 1,
				country.cc, country.name);

	}
	
	
};
