/*
 * Lists label search results for one of three tabs (brand, category or location), chosen by
 * tabType from the matching list in the LableResp data. Callers set data, tabType and keyword
 * before the list is drawn. getCount, getItem and getView all read the same list for the current
 * tab. Rows whose entry type is FILTER_ACTIVE show a check icon, and every row carries its name
 * and id as view tags for the click listener.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.api.resp.LableResp;
import com.ixronex.lable.modle.LableBrandModel;
import com.ixronex.lable.modle.LableCateModel;
import com.ixronex.lable.modle.LableLocationModel;

public class LableAdapter extends BaseAdapter {
	public static final int TYPE_BRAND = 0;
	public static final int TYPE_CATE = 1;
	public static final int TYPE_LOCATION = 2;
	/** Type of the "点击添加" brand row built from the typed text (as in LabelSearcherAct, where it is 1). */
	public static final int TYPE_ITEM_ADD = 1;
	/**
	 * These are the values of each model's type field. FILTER_ACTIVE rows show the check icon and
	 * the shorter name form.
	 */
	public static final int FILTER_NONE = 0;
	public static final int FILTER_ACTIVE = 1;
	/**
	 * -1 matches no tab, so getCount returns 0 and getItem returns null until setTabType is
	 * called.
	 */
	public int tabType = -1;
	Context context;
	public LableResp.LableRstData data;
	String keyword;
	public LableAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		int count = 0;
		// Each known tab dereferences data, so setData must come before the tab is set. A null
		// list for that tab counts as zero rows.
		if(tabType==TYPE_BRAND){
			if(data.brandSearchList!=null)
				count = data.brandSearchList.size();
		}else if(tabType==TYPE_CATE){
			if(data.cateList!=null)
				count = data.cateList.size();
		}else if(tabType==TYPE_LOCATION){
			if(data.locationList!=null)
				count = data.locationList.size();
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		return tabType == TYPE_BRAND ? data.brandSearchList.get(position) : tabType == TYPE_CATE ? data.cateList.get(position) : tabType == TYPE_LOCATION ? data.locationList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LableAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_lable_item, parent, false);
			holder = new LableAdapter$ViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkView = (ImageView) convertView.findViewById(R.id.check_view);
			convertView.setTag(holder);
		} else {
			holder = (LableAdapter$ViewHolder) convertView.getTag();
		}
		if (tabType == LableAdapter.TYPE_BRAND) {
			// Only the first brand_info_list entry of each search result is shown, so that list
			// must hold at least one entry.
			LableBrandModel brand = data.brandSearchList.get(position).brand_info_list.get(0);
			if (brand.type == FILTER_ACTIVE) {
				holder.nameView.setText(Html.fromHtml(brand.brand_cname));
				holder.checkView.setVisibility(View.VISIBLE);
			} else {
				// Inactive brands show the English and Chinese names; active brands show only the
				// Chinese name. Html.fromHtml lets the names carry markup.
				holder.nameView.setText(Html.fromHtml(brand.brand_ename + " " + brand.brand_cname));
				holder.checkView.setVisibility(View.INVISIBLE);
			}
			// These tags feed LableAdapter$1, which reads them back under the same ids.
			convertView.setTag(R.id.share_lable_name, brand.brand_cname);
			convertView.setTag(R.id.share_lable_item_id, brand.brand_id);
		} else if (tabType == LableAdapter.TYPE_CATE) {

			LableCateModel cate = data.cateList.get(position);
			if (TextUtils.isEmpty(keyword)) {
				holder.nameView.setText(Html.fromHtml(cate.cate_name));
			} else {
				// With a keyword set, inactive categories get it as a prefix. For example, keyword
				// "bag" and name "Shoes" give "bag  Shoes".
				if (cate.type != FILTER_ACTIVE) {
					holder.nameView.setText(Html.fromHtml(keyword + "  " + cate.cate_name));
				} else {
					holder.nameView.setText(Html.fromHtml(cate.cate_name));
				}
			}
			if (cate.type == FILTER_ACTIVE) {
				holder.checkView.setVisibility(View.VISIBLE);
			} else {
				holder.checkView.setVisibility(View.INVISIBLE);
			}
			convertView.setTag(R.id.share_lable_name, cate.cate_name);
			convertView.setTag(R.id.share_lable_item_id, cate.cate_id);
		} else if (tabType == LableAdapter.TYPE_LOCATION) {
			LableLocationModel location = data.locationList.get(position);
			holder.nameView.setText(Html.fromHtml(location.name));
			convertView.setTag(R.id.share_lable_name, location.name);
			convertView.setTag(R.id.share_lable_item_id, location.id);
			if (location.type == FILTER_ACTIVE) {
				holder.checkView.setVisibility(View.VISIBLE);
			} else {
				holder.checkView.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
	
	public void setTabType(int _tabType) {
		this.tabType = _tabType;
	}
	
	public void setData(LableResp.LableRstData data) {
		this.data = data;
	}
	
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * A single listener instance shared by all rows; it is package-visible and is not attached
	 * inside getView.
	 */
	View.OnClickListener itemClickListener = new LableAdapter$1(this);
}
