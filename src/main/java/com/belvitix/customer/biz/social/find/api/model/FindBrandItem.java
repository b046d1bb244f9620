package com.belvitix.customer.biz.social.find.api.model;

import com.ixronex.config.TSConst;

import java.io.Serializable;

public class FindBrandItem implements Serializable{


    private String image_path;
    public String oneTitle;
    public String twoTitle;

    public String followCount;

    public String url;
    public String getImageUrl() {
        // A missing path yields null so the image loader can fall back to its placeholder.
        if (image_path == null) {
            return null;
        }
        return TSConst.IMG_HOST + image_path;
    }


}
