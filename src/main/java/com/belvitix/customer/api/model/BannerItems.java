/*
 * Carousel banner implementing IBanner. Its image is the first entry of imgs6 on the preference
 * image host, or "" when imgs6 is null or empty, and its jump URI gets the scheme name in
 * lowercase.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.view.IBanner;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 轮播图块的模型
 */
public class BannerItems implements IBanner, Serializable {
    public String title, order, id, model_id, type, valid, update_time ;
    public String create_time;
    public ArrayList<String> imgs6;
    private String url;

    @Override
    public String getImageUrl() {
        if (imgs6 == null ||  imgs6.isEmpty())
            return "";
        else
            return TSPreferenceManager.getInstance().getImageHost() + imgs6.get(0);
    }

    /**
     * 跳转链接，scheme统一为小写
     */
    @Override
    public String getJumpUri() {
        // Every "AMCustomerURL" is replaced, matching case exactly, so other spellings pass
        // unchanged; url must be non-null.
        return url.replace("AMCustomerURL", "amcustomerurl");
    }
}
