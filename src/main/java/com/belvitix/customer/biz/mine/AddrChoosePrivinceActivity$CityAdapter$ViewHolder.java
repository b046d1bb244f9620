/*
 * Caches the layout and name view of one province row; it is stored as the row view's tag so
 * recycled rows skip lookups.
 */
package com.belvitix.customer.biz.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

class AddrChoosePrivinceActivity$CityAdapter$ViewHolder {
	final AddrChoosePrivinceActivity$CityAdapter adapter;
	LinearLayout layout;
	TextView     nameView;
	
	AddrChoosePrivinceActivity$CityAdapter$ViewHolder(AddrChoosePrivinceActivity$CityAdapter cityAdapter)
	{
		adapter = cityAdapter;
	}
}
