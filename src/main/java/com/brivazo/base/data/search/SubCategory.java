/*
 * One search category with a title, icon, selected value, sub-items, recommendations and a banner.
 * The string and list getters return empty fallbacks without storing them, so a list obtained
 * while its field is null is not attached to this object. Only getBanner stores its new default.
 */
package com.brivazo.base.data.search;

import com.brivazo.base.data.Banner;

import java.util.ArrayList;
import java.util.List;

public class SubCategory {
	private String title;
	private String icon;
	private String selected;
	private List<SubCategoriesItem> list;
	private List<RecommednItem> recommend;
	private Banner banner;

	public SubCategory() {
	}

	public String getTitle() {
		return null != title ? title : "";
	}

	public String getIcon() {
		return null != icon ? icon : "";
	}
    
	public String getSelected(){
        return null != selected ? selected : "";
    }
	
	public List<SubCategoriesItem> getList() {
		return null != list ? list : new ArrayList<SubCategoriesItem>();
	}

	public List<RecommednItem> getRecommend() {
		return null != recommend ? recommend : new ArrayList<RecommednItem>();
	}
	
	public Banner getBanner(){
		if(null == banner){
			banner = new Banner();
		}
		return banner;
	}
}
