/*
 * Country entry with a code and name. getCountryUrl prefixes the relative src with the image host
 * from preferences.
 */
package com.belvitix.customer.biz.business.search.api.model;

import android.text.TextUtils;

import com.ixronex.utils.PreferenceUtils;

import java.io.Serializable;

public class CountryModel implements Serializable{

    public String country;
    public String cc;
    public String name;
    private String src;

    /**
     * Returns an empty string when src is empty; no separator is added between host and src.
     */
    public String getCountryUrl(){
        String url = "";
        if(!TextUtils.isEmpty(src))
            url = PreferenceUtils.getImageHost() + src;
        return url;
    }
}
