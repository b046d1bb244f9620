/*
 * Shows the country list as a three-column grid built on a ListView, where each list row carries
 * three consecutive countries. getCount reports rows rather than countries. getView inflates or
 * reuses a row and calls bindCell once per column. Every image shares one click listener that
 * reads its CountryModel back from the view tag.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.CountryModel;
import com.belvitix.lib.image.WebImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BuyerSearchAct$CountryAdapter extends ArrayAdapter<CountryModel> {

	private LayoutInflater inflater;
	
	/**
	 * The same list given to ArrayAdapter; bindCell reads it directly and the click listener calls
	 * indexOf on it.
	 */
	List<CountryModel> countries;
	Context context;
	
	final BuyerSearchAct activity;

	public BuyerSearchAct$CountryAdapter(BuyerSearchAct activity,
			Context context, int resource,
			List<CountryModel> objects) {
		super(context, resource, objects);
		this.activity = activity;
		
		countries = objects;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Rows, not countries: 7 countries give ceil(7/3) = 3 rows, and an empty list gives 0.
	 */
	@Override
	public int getCount() {
		// 第一步需要得到数据源的个数 然后除以3 再向上取整
		return (int) Math.ceil(super.getCount() * 1.0f / 3);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BuyerSearchAct$CountryAdapter$GirdHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_buyersearch_cell,
					null);

			holder = new BuyerSearchAct$CountryAdapter$GirdHolder(this);

			holder.imageLeft = (WebImageView) convertView
					.findViewById(R.id.cell_image_left);
			holder.imageCenter = (WebImageView) convertView
					.findViewById(R.id.cell_image_center);
			holder.imageRight = (WebImageView) convertView
					.findViewById(R.id.cell_image_right);
			// -----text
			holder.nameLeft = (TextView) convertView
					.findViewById(R.id.cell_name_left);
			holder.nameCenter = (TextView) convertView
					.findViewById(R.id.cell_name_center);
			holder.nameRight = (TextView) convertView
					.findViewById(R.id.cell_name_right);

			holder.layoutLeft = (LinearLayout) convertView
					.findViewById(R.id.ll_cell_left);
			holder.layoutCenter = (LinearLayout) convertView
					.findViewById(R.id.ll_cell_center);
			holder.layoutRight = (LinearLayout) convertView
					.findViewById(R.id.ll_cell_right);
			convertView.setTag(holder);
		} else {
			holder = (BuyerSearchAct$CountryAdapter$GirdHolder) convertView.getTag();
		}
		holder.imageLeft.setAspectRatio(1, 1);
		holder.imageCenter.setAspectRatio(1, 1);
		holder.imageRight.setAspectRatio(1, 1);

		// Row p covers countries 3p, 3p+1 and 3p+2, so row 2 covers indices 6, 7 and 8.
		bindCell(position * 3, 0, holder.layoutLeft, holder.imageLeft,
				holder.nameLeft);
		bindCell(position * 3, 1, holder.layoutCenter, holder.imageCenter,
				holder.nameCenter);
		bindCell(position * 3, 2, holder.layoutRight, holder.imageRight,
				holder.nameRight);

		return convertView;

	}

	private void bindCell(int position, int step, LinearLayout cell_wapper,
			WebImageView imageview, TextView text) {
		// With 7 countries, row 2 fills its left cell from index 6; the center and right cells
		// fail this check and are hidden.
		if (countries.size() > position + step) {
			CountryModel model = countries.get(position + step);
			cell_wapper.setVisibility(View.VISIBLE);
			text.setText(model.name);
			imageview.setOnClickListener(itemClickListener);
			imageview.setCycleImageUrl(model.getCountryUrl());
			imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// itemClickListener reads this tag to learn which country was tapped.
			imageview.setTag(model);
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space in the row.
			cell_wapper.setVisibility(View.INVISIBLE);
			// A recycled row may still have a Picasso load aimed at this view. Cancelling it and
			// clearing the listener keep a late image or a tap out of the empty cell.
			Picasso.with(context).cancelRequest(imageview);
			imageview.setOnClickListener(null);
			imageview.setImageResource(R.drawable.place_image_city_item);
		}
	}

	View.OnClickListener itemClickListener = new BuyerSearchAct$CountryAdapter$1(this);
}
