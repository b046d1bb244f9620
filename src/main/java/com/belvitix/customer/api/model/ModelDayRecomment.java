/*
 * Holds one daily recommendation entry; getWholeImg joins TSConst.IMAGE_HOST with the relative img
 * path to form the full image address.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

public class ModelDayRecomment implements Serializable {
    public String url;
    public String id;
    public String create_time;
    public String img;
	public String title;

    public String getWholeImg() {
        return TSConst.IMAGE_HOST + img;
    }
}
