/*
 * Short buyer record with a name, a location and a chat account; the avatar joins the fixed
 * TSConst.IMAGE_HOST with head.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

/**
 * 买手信息的精简版本
 */
public class BuyerModeSimple implements Serializable {
    public String name, country, province, city;
    public int id;
    public String easemob_username;//环信账户
    private String head;

    public String getWholeAddr() {
        //国家加省份；省份为空或为“地球”时改用城市
        String leadString = country;
        // Same rule as BuyerInfoModel: country, then province, or city when province is empty or
        // "地球". An empty city leaves a trailing space.
        if (!TextUtils.isEmpty(province) && !province.equals("地球")) {
            leadString += " " + province;
        } else {
            leadString += " " + (TextUtils.isEmpty(city) ? "" : city);
        }

        return leadString;
    }

    public String getWholeAvatarUrl() {
        return TSConst.IMAGE_HOST + head;
    }
}
