/*
 * City with its province id, area code and a district list that starts empty; toString returns
 * only name, so the object prints as the city name.
 */
package com.belvitix.customer.api.model;

import java.util.ArrayList;

public class CityModel {
    public int id, proviceId;//城市ID，省ID
    public String name, areaCode;//城市名字，城市区号
    public ArrayList<DistrictModel> districtList = new ArrayList<>();//对应地区的集合

    @Override
    public String toString() {
        return name;
    }
}
