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
        // There is no empty check here, so a null path becomes the host followed by "null".
        return TSConst.IMG_HOST + image_path;
    }


}
