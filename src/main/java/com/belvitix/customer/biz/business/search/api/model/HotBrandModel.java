package com.belvitix.customer.biz.business.search.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A recommended brand of the category pages: its id, its logo (a path under the image host) and
 * the page a tap opens.
 */
public class HotBrandModel implements Serializable {
    @SerializedName(value = "brandId", alternate = {"brand_id"})
    private String brandId;
    @SerializedName(value = "imagePath", alternate = {"image_path"})
    private String imagePath;
    private String url;

    public String getBrandId() {
        return brandId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }
}
