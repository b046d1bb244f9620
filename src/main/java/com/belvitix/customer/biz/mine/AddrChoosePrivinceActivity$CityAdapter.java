/*
 * Lists province maps, showing each map's name value, and attaches one shared click listener that
 * opens the city screen. setItems keeps the given list object itself, not a copy, and refreshes
 * the list; until it is called the adapter holds an empty list. Each shown row carries its
 * position as a tag for the listener.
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

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

class AddrChoosePrivinceActivity$CityAdapter extends BaseAdapter {
	private LayoutInflater      inflater;
	private int                 itemWidth;
	private AddrChoosePrivinceActivity$CityAdapter$ItemClickListener   clickListener;
	private List<HashMap<String, Object>>  items = new Vector<HashMap<String, Object>>();
	private HashMap<String, Object>  currentItem = null;
	
	Context context;
	
	final AddrChoosePrivinceActivity activity;

	public AddrChoosePrivinceActivity$CityAdapter(AddrChoosePrivinceActivity c,Context context) {
		activity = c;
		this.context = context;
		inflater = LayoutInflater.from(context);
		itemWidth = Utils.getScreenWidth(activity);
		clickListener = new AddrChoosePrivinceActivity$CityAdapter$ItemClickListener(this);
	}

	public void setItems(List<HashMap<String, Object>> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) 
	{
		return items.get(i);
	}

	public long getItemId(int i) 
	{
		return i;
	}

	public View getView(int position, View view, ViewGroup parent) 
	{
		AddrChoosePrivinceActivity$CityAdapter$ViewHolder holder = null;
		if(view == null)
		{    
			// Rows are inflated without a parent; a holder is created once per inflated view and
			// reused when the view is recycled.
			view = inflater.inflate(R.layout.mine_addr_choose_city_item_with_next, null);
			holder = new AddrChoosePrivinceActivity$CityAdapter$ViewHolder(this);
			
			holder.layout    = (LinearLayout)view.findViewById(R.id.mainLinear);
			holder.nameView  = (TextView)view.findViewById(R.id.mname);
			
			view.setTag(holder);
		}
		else
		{
			holder = (AddrChoosePrivinceActivity$CityAdapter$ViewHolder)view.getTag();
		}

		currentItem = items.get(position);
		
		// The position goes on the inner layout's tag, separate from the holder tag on the row
		// view, and the listener reads it back as the province index. A null map leaves a recycled
		// row's old text and tag.
		if (currentItem != null) {
			holder.nameView.setText((String) currentItem.get("name"));				
			holder.layout.setTag(position);
			holder.layout.setOnClickListener(clickListener);
		}
		return view;
	}
}
