/*
 * A saved user address, with every part kept as a string. A helper joins the parts into one
 * display line. Among the getters, only name and cellphone turn null into ""; the others return
 * fields as stored.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

import java.io.Serializable;

public class UserAddrModel implements Serializable {
    public String id;
    public String user_id;
    public String country;
    public String province;
    public String city;
    public String addr;
    public String postcode;
    public String name;
    public String phone;
    public String cellphone;
    public String email;
    public String valid;
    public String create_time;
    public String first_choice;
    public String district;

    /**
     * Joins the parts with single spaces and includes district only when it is not empty. For
     * example, country C, province P, city T, district D and addr A give "C P T D A". With an
     * empty district the same parts give "C P T A".
     */
    public String getFullAddress(){
        if(TextUtils.isEmpty(district))
            return country + " " + province + " " + city + " " + addr;
        else
            return country + " " + province + " " + city +  " " + district + " " + addr;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddr() {
        return addr;
    }

    public String getPostcode() {
        return postcode;
    }

    /**
     * Null becomes "" here so the name can go straight into text, and getCellphone works the same
     * way.
     */
    public String getName() {
        if(name==null){
            return "";
        }
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCellphone() {
        if(cellphone==null){
            return "";
        }
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public String getValid() {
        return valid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFirst_choice() {
        return first_choice;
    }
}
