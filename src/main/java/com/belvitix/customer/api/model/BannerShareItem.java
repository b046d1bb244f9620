/*
 * Shared banner entry whose getImageUrl joins the fixed TSConst.IMAGE_HOST with the relative img
 * path.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

public class BannerShareItem implements Serializable {
    public String id, img, userName, pt;
    public int liked;

    public String getImageUrl() {
        return (TSConst.IMAGE_HOST + img);
    }
}
