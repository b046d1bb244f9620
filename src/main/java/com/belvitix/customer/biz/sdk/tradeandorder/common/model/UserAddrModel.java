/*
 * Holds a saved user address as strings plus an IDCardItem. getFullAddress joins the parts into
 * one line. getName and getCellphone turn null into empty strings, while the other getters may
 * return null.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import android.text.TextUtils;

import java.io.Serializable;

public class UserAddrModel implements Serializable {

    public String id;
    public String user_id;
    public String country;
    public String province;
    public String district;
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
    public IDCardItem certify;


    /**
     * Joins the parts with single spaces and puts district between city and addr only when
     * TextUtils.isEmpty reports it non-empty. For country A, province B, city C, an empty district
     * and addr D it gives "A B C D". Any other part that is null appears as the text "null".
     */
    public String getFullAddress() {
        if (TextUtils.isEmpty(district))
            return country + " " + province + " " + city + " " + addr;
        else {
            return country + " " + province + " " + city + " " + district + " " + addr;
        }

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
     * Null becomes "" here and in getCellphone, so callers can use these two results without a
     * null check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCellphone() {
        return cellphone == null ? "" : cellphone;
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
