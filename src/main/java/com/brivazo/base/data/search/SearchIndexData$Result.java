/*
 * Groups the search home page's hot entries, hint tips and categories. Each getter creates and
 * keeps an empty list when its field is null, so items a caller adds to a returned list stay in
 * this result.
 */
package com.brivazo.base.data.search;

import java.util.ArrayList;
import java.util.List;

public class SearchIndexData$Result {
	private List<HotsData> hots;
	private List<SearchEtHintTips> tips;
	private List<SubCategory> categories;

	public SearchIndexData$Result() {
	}

	public List<HotsData> getHots() {
		if (null == hots) {
			hots = new ArrayList<HotsData>();
		}
		return hots;
	}

	public List<SearchEtHintTips> getTips() {
		if (null == tips) {
			tips = new ArrayList<SearchEtHintTips>();
		}
		return tips;
	}

	public List<SubCategory> getCategories() {
		if (null == categories) {
			categories = new ArrayList<SubCategory>();
		}
		return categories;
	}

}
