/*
 * A city record holding its districts. The list starts empty rather than null, and toString
 * returns the name so the city displays by name wherever toString is used.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CityModel implements Serializable {
    public int id;
    public int proviceId;
    public String name;
    public String areaCode;
    public ArrayList<DistrictModel> districtList;

    public CityModel() {
        districtList = new ArrayList<>();
    }
    @Override
    public String toString() {
        return name;
    }
}
