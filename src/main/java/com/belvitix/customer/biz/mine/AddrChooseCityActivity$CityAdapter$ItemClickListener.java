/*
 * Handles a tap on a city row: it writes the country, the province and the city into the static
 * MineAddrAddAct.currentAddr, then closes the city screen.
 */
package com.belvitix.customer.biz.mine;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class AddrChooseCityActivity$CityAdapter$ItemClickListener implements View.OnClickListener {
	final AddrChooseCityActivity$CityAdapter adapter;
	
	AddrChooseCityActivity$CityAdapter$ItemClickListener(AddrChooseCityActivity$CityAdapter cityAdapter)
	{
		adapter = cityAdapter;
	}
	
	public void onClick(View view) 
	{
		// The tag is the row position boxed by getView, so it indexes the city array of the
		// province at selectedIndex.
		int index = (Integer)view.getTag();
		
		Map<String, Object> city = new HashMap();
		
		city = (Map<String, Object>) adapter.activity.provinceEntries.get(adapter.activity.selectedIndex);
		
		String addr = "中国 "+city.get("name")+" "+adapter.activity.cityNames[adapter.activity.selectedIndex][index];
		
		MineAddrAddAct.currentAddr.country = "中国";
		MineAddrAddAct.currentAddr.province = (String) city.get("name");
		MineAddrAddAct.currentAddr.city = (String) adapter.activity.cityNames[adapter.activity.selectedIndex][index];
		
		adapter.activity.finish();
	}
}
