/*
 * Shows secondary categories as cells with each item's image and category name, and opens the
 * item's url when its image is tapped. The three overrides supply the cell layout, the holder that
 * caches the cell's views and the per-position binding. The adapter is itself the click listener
 * of every image, and finds the tapped item from the position stored in the image's tag. Before
 * navigating, it logs an analytics event carrying the parent category id given to the constructor.
 */
package com.belvitix.customer.biz.business.search.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.api.model.CategoryItem;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

/**
 * 二级类目列表适配器
 */
public class AdapterLeve2 extends AbsBaseAdapterHolder<CategoryItem> implements View.OnClickListener{

	private static class ViewHolder implements Holder {
		WebImageView image;
		TextView title;
	}

	/**
	 * Parent category id, sent as "pcatid" with every click event; it is fixed for the adapter's
	 * lifetime.
	 */
	private String catId;

	public AdapterLeve2(Context context, String catId) {
		super(context);
		this.catId = catId;
	}

	@Override
	protected int getCellRid() {
		return R.layout.item_secondary_category_list;
	}

	@Override
	protected Holder getViewHolder(View view) {
		ViewHolder holder = new ViewHolder();
		holder.image = (WebImageView)view.findViewById(R.id.news_image);
		holder.title = (TextView)view.findViewById(R.id.news_text);
		return holder;
	}

	@Override
	protected void setViewData(int position, Holder holder, View view) {
		ViewHolder h = (ViewHolder)holder;
		h.image.setImageUrl(this.datas.get(position).getImg());
		h.title.setText(this.datas.get(position).category);
		// Each bind overwrites the tag, so a recycled cell always reports the position it
		// currently shows.
		h.image.setTag(position);
		h.image.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Taps for which Utils.isFastDoubleClick returns true are dropped entirely, so neither the
		// event is logged nor navigation happens.
		if (!Utils.isFastDoubleClick()) {
			final Integer index = (Integer) view.getTag();
			if (index != null) {
				// Only the analytics call is guarded; any exception there is printed and
				// navigation below still runs.
				try {
					HashMap<String, String> param = new HashMap<String, String>();
					param.put("pcatid", catId);
					param.put("subcatid", datas.get(index).categoryId);
					param.put("url",datas.get(index).getUrl());
					CollectUserData.onEvent(context, "530004", "二级类目点击", param);
				} catch (Exception e) {
					e.printStackTrace();
				}
				TS2Act.toUri(context, datas.get(index).getUrl());
			}
		}
	}
}
