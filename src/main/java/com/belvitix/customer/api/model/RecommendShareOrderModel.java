/*
 * Holds a recommended product: id, name, relative image paths and an output price with its unit.
 */
package com.belvitix.customer.api.model;

import java.util.ArrayList;

public class RecommendShareOrderModel {

	public String id;
	public String name;
	public ArrayList<String> imgs;
	public String priceout;
	public String pricecout_unit;

}
