/*
 * Holds a buyer's id, name, location, chat username and avatar path, and joins these into a
 * one-line address and a full avatar URL.
 */
package com.belvitix.customer.biz.social.share.api.model;

import android.text.TextUtils;

import com.ixronex.config.TSConst;

import java.io.Serializable;

public class BuyerModeSimple implements Serializable{

    public int id;
    public String name;
    public String country;
    public String province;
    public String city;
    public String easemob_username;
    private String head;

    /**
     * Starts from country, then adds one space and the province if it is non-empty and not "地球",
     * otherwise the city or nothing. For example, country "A" with province "B" gives "A B", an
     * empty province with city "C" gives "A C", and both empty give "A ".
     */
    public String getWholeAddr() {
        String ret = country;
        if(!TextUtils.isEmpty(province) && !province.equals("地球")) {
            ret += " " + province;
        } else {
            ret += " " + (TextUtils.isEmpty(city) ? "" : city);
        }

        return ret;
    }

    /**
     * head has no setter here, so this prefix is the only way the class exposes it.
     */
    public String getWholeAvatarUrl() {
        return TSConst.IMG_HOST + head;
    }

}
