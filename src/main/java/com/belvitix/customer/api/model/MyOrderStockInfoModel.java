/*
 * Holds the product record nested in MyOrderModel, with prices and times as strings, relative
 * image paths and SKUMeta entries.
 */
package com.belvitix.customer.api.model;

import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrderStockInfoModel implements Serializable {


	public String name;
	public String valid;
	public String category_id;
	public String brand;
	public String priceout;
	public String serial_num;
	public String pricein;
	public String buyer_id;
    public String create_time;
	public String update_time;
	public String id;
	public String note;
	public ArrayList<String> imgs;
	public String status;
	public String prepay;
	
	public String pricein_unit;
	public String priceout_unit;
	public String check_time;
	public String checker_id;
	public String onshelf;
	public String check_words;
	public String model_num;
	public String sell_time;
	public String priceout_unit_show;

	/**
	 * Kept private and read only through isJSD, which maps 1 to true and every other value,
	 * including the default 0, to false.
	 */
	private int quick_tag;

	public boolean isJSD(){
		return quick_tag==1;
	}


	public ArrayList<SKUMeta> sku_meta;


	/**
	 * Returns imgs itself when ArrayUtils reports it null or empty; otherwise a new list with the
	 * host from TSPreferenceManager.getInstance() prefixed to each path, e.g. [a.jpg] becomes
	 * [host + a.jpg].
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
