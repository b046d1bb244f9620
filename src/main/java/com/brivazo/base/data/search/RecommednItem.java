/*
 * A recommended image and its link; getters return empty strings for missing fields without
 * storing them.
 */
package com.brivazo.base.data.search;

public class RecommednItem {
	public String img;
	public String link;

	public RecommednItem() {
	}

	public String getImg() {
		return null != img ? img : "";
	}

	public String getLink() {
		return null != link ? link : "";
	}
}
