/*
 * Holds one search hint with a title, a link and info text; each getter stores and returns an
 * empty string in place of null.
 */
package com.brivazo.base.data.search;

public class SearchEtHintTips {
	private String title;
	private String url;
	private String info;

	public SearchEtHintTips() {
	}

	public String getTitle() {
		if (null == title) {
			title = "";
		}
		return title;
	}

	public String getUrl() {
		if (null == url) {
			url = "";
		}
		return url;
	}

	public String getInfo() {
		if (null == info) {
			info = "";
		}
		return info;
	}

}
