package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;

import java.util.ArrayList;

/**
 * A banner of the live first page: its images and the page it opens.
 */
public class LiveBannerItem {
    public String url;
    ArrayList<String> imgs6;

    public String getJumpURL() {
        return url;
    }

    /**
     * The banner's images with the image host before each path; a null or empty list as it is.
     */
    public ArrayList<String> getWholeImgs6() {
        if (ArrayUtils.isNullOrEmpty(imgs6)) return imgs6;
        ArrayList<String> whole = new ArrayList<String>();
        for (String img : imgs6) {
            whole.add(TSPreferenceManager.getInstance().getImageHost() + img);
        }
        return whole;
    }
}
