/*
 * Country with a name and a cc code; getCountryUrl gives "" for a null or empty src, and otherwise
 * src on the preference image host.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;

/**
 * 国家
 */
public class CountryModel implements Serializable {
    public String name;
    public String cc;
    private String src;

    public String getCountryUrl() {
        return TextUtils.isEmpty(src) ? "" : TSPreferenceManager.getInstance().getImageHost() + src;
    }
}
