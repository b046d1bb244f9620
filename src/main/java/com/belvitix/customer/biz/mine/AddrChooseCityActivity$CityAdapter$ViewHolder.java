/*
 * Caches the layout and name view of one inflated city row, stored as the row view's tag for
 * reuse.
 */
package com.belvitix.customer.biz.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

class AddrChooseCityActivity$CityAdapter$ViewHolder {
	final AddrChooseCityActivity$CityAdapter adapter;
	LinearLayout layout;
    TextView     nameView;
    
    AddrChooseCityActivity$CityAdapter$ViewHolder(AddrChooseCityActivity$CityAdapter cityAdapter)
    {
    	adapter = cityAdapter;
    }
}
