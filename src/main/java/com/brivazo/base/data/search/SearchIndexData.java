/*
 * Response envelope, extending the shared base data type, that carries the search home page
 * result.
 */
package com.brivazo.base.data.search;

import com.bellano.model.MGBaseData;

public class SearchIndexData extends MGBaseData {

	private SearchIndexData$Result result;

	public SearchIndexData() {
	}

	public void setResult(SearchIndexData$Result result) {
		this.result = result;
	}

	/**
	 * 搜索首页的result数据
	 */
	public SearchIndexData$Result getResult() {
		// A missing result is replaced by a new empty one on every call and never stored, so edits
		// to it are not kept.
		return null != this.result ? this.result : new SearchIndexData$Result();
	}

}
