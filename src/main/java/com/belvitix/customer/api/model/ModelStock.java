/*
 * Holds one stock item whose images arrive as relative paths; both image getters prefix them with
 * the host from TSPreferenceManager.getInstance(), fetched again on every call.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.util.ArrayList;

public class ModelStock {
    public String id;
    public String buyer_id;
    public String create_time;
    public String name;
    public ArrayList<String> imgs;
    public String priceout;
	public int count;
	public String liked;
	public String brand_id;
	public String category_parent_id;
	public String category_sub_id;

	/**
	 * Returns an empty string when ArrayUtils reports no images, otherwise the host plus the first
	 * path only, e.g. host h with imgs [a.jpg, b.jpg] gives h + a.jpg.
	 */
	public String getWholeImgFirst() {
		if (ArrayUtils.isNullOrEmpty(imgs) || imgs.size() == 0) {
			return "";
		}
		return TSPreferenceManager.getInstance().getImageHost() + imgs.get(0);
	}

	/**
	 * A null or empty list comes back as the same reference, possibly null; otherwise a new list
	 * is built and imgs itself is left unchanged.
	 */
	public ArrayList<String> getWholeImgs() {
		if (ArrayUtils.isNullOrEmpty(imgs)) {
			return imgs;
		} else {
			ArrayList<String> mine = new ArrayList<String>();
			for (String img : imgs) {
				mine.add(TSPreferenceManager.getInstance().getImageHost() + img);
			}
			return mine;
		}
	}

}
