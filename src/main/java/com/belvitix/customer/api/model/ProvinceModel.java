/*
 * Holds a province with its cities; cityList starts empty rather than null, and toString yields
 * name, so default string rendering shows the province.
 */
package com.belvitix.customer.api.model;

import java.util.ArrayList;

public class ProvinceModel {
	public String name;
	public int id;
	public int orderId;
	public ArrayList<CityModel> cityList = new ArrayList<CityModel>();

	public ProvinceModel() {
		super();
	}

	@Override
	public String toString() {
		return name;
	}
}
