/*
 * Holds one recommendation entry; getWholeImg prefixes the relative img path with
 * TSConst.IMAGE_HOST, so a null img yields the host followed by the text null.
 */
package com.belvitix.customer.api.model;

import com.belvitix.customer.TSConst;

import java.io.Serializable;

public class ModelRecommond implements Serializable {
    public String url;
    public String id;
    public String create_time;
    public String img;
	public String title;

    public String getWholeImg() {
        return TSConst.IMAGE_HOST + img;
    }

}
