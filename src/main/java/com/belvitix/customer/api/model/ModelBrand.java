/*
 * Holds a brand record; getWholeImg turns the relative brand_img path into a full address by
 * prefixing the fixed TSConst.IMAGE_HOST.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

public class ModelBrand implements Serializable {
    public String brand_id;
    public String brand_name;
    public String brand_img;

    public String getWholeImg() {
        return TSConst.IMAGE_HOST + brand_img;
    }
}
