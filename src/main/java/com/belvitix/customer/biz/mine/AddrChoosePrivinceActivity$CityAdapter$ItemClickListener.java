/*
 * Opens the city screen for the tapped province, passing the row position as the index extra that
 * AddrChooseCityActivity reads into selectedIndex.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class AddrChoosePrivinceActivity$CityAdapter$ItemClickListener implements View.OnClickListener {
	final AddrChoosePrivinceActivity$CityAdapter adapter;
	
	AddrChoosePrivinceActivity$CityAdapter$ItemClickListener(AddrChoosePrivinceActivity$CityAdapter cityAdapter)
	{
		adapter = cityAdapter;
	}
	
	public void onClick(View view) 
	{
		int index = (Integer)view.getTag();
		
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		intent.setClass(adapter.context, AddrChooseCityActivity.class);
		adapter.context.startActivity(intent);
		
		// Finishing here removes the province screen, so leaving the city screen does not return
		// to it.
		adapter.activity.finish();
	}
}
