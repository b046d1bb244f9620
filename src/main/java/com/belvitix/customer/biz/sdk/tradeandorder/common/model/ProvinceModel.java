/*
 * A province with its id, order id and name, and the cities that belong to it.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvinceModel implements Serializable {
    public int id;
    public int orderId;
    public String name;

    public ArrayList<CityModel> cityList;

    /**
     * Starts with an empty city list so callers can add cities without a null check.
     */
    public ProvinceModel() {
        cityList = new ArrayList<CityModel>();
    }

    /**
     * Returns the name, which may be null.
     */
    @Override
    public String toString() {
        return name;
    }
}
