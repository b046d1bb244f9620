/*
 * District with a city id and a post code; toString returns only the name.
 */
package com.belvitix.customer.api.model;

public class DistrictModel {
    public int id, cityId;//地区ID， 城市ID
    public String name, postCode;//地区名字，邮政编码

    @Override
    public String toString() {
        return name;
    }
}
