/*
 * Supplies one province's city names to the city list. The row count comes from the activity's
 * cityCounts at selectedIndex rather than from the array. Every shown row carries its position as
 * a tag, so the one shared click listener can look up the chosen city.
 */
package com.belvitix.customer.biz.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.util.Utils;

class AddrChooseCityActivity$CityAdapter extends BaseAdapter {
	private String[]            names;
	private LayoutInflater      inflater;
	private int                 itemWidth;
	private AddrChooseCityActivity$CityAdapter$ItemClickListener   clickListener;
	private String 				currentName = "";		
	private Context context;

	final AddrChooseCityActivity activity;

	public AddrChooseCityActivity$CityAdapter(AddrChooseCityActivity c,Context context) {
		this.activity = c;
		this.context = context;
		inflater = LayoutInflater.from(context);
		itemWidth = Utils.getScreenWidth(c);
		clickListener = new AddrChooseCityActivity$CityAdapter$ItemClickListener(this);
	}

	public void setNames(String[] names) {
		this.names = names;
		notifyDataSetChanged();
	}

	/**
	 * The names array is sized to all cities, so slots past the count stay null.
	 */
	public int getCount() {
		return activity.cityCounts[activity.selectedIndex];
	}

	public Object getItem(int i) 
	{
		return names[i];
	}

	public long getItemId(int i) 
	{
		return i;
	}

	public View getView(int position, View view, ViewGroup parent) 
	{
		AddrChooseCityActivity$CityAdapter$ViewHolder holder = null;
		if(view == null)
		{    
			view = inflater.inflate(R.layout.mine_addr_choose_city_item, null);
			holder = new AddrChooseCityActivity$CityAdapter$ViewHolder(this);
			
			holder.layout    = (LinearLayout)view.findViewById(R.id.mainLinear);
			holder.nameView  = (TextView)view.findViewById(R.id.mname);
			
			view.setTag(holder);
		}
		else
		{
			holder = (AddrChooseCityActivity$CityAdapter$ViewHolder)view.getTag();
		}

		// Recycled rows keep their holder but get new text and position here; a null name leaves
		// the recycled row's old text and tag.
		currentName = names[position];
		
		if (currentName != null) {
			holder.nameView.setText(currentName);				
			// The position tag goes on the inner layout, separate from the holder tag on the row
			// view.
			holder.layout.setTag(position);
			holder.layout.setOnClickListener(clickListener);
		}
		return view;
	}
}
