/*
 * Live category entry; getWholeImg puts a fixed image host in front of the relative icon path.
 */
package com.belvitix.customer.api.model;

public class LiveCategoryItem {

	public String category;
    public String categoryId;
	public String img;// 图标url
	public String url;

	public String getWholeImg() {
		return "http://img.example" + img;
	}
}
