/*
 * Holds one hot search entry with a title, a link and a colour; each getter stores and returns an
 * empty string in place of a missing value.
 */
package com.brivazo.base.data.search;

public class HotsData {
	private String title;
	private String url;
	private String color;

	public HotsData() {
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

	public String getColor() {
		if (null == color) {
			color = "";
		}
		return color;
	}

}
