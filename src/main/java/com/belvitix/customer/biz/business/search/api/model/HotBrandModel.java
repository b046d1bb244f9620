/*
 * A brand entry read from JSON by Gson and passed between screens as Serializable or Parcelable.
 * The SerializedName annotations accept both camelCase and snake_case keys for the id and the
 * image path, and the parcel code writes and reads the three fields in one fixed order.
 */
package com.belvitix.customer.biz.business.search.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A recommended brand of the category pages: its id, its logo (a path under the image host) and
 * the page a tap opens.
 */
public class HotBrandModel implements Serializable, Parcelable {
    /**
     * Gson fills this from brandId or brand_id. If one JSON object held both keys, the value
     * processed last wins.
     */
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

    public HotBrandModel() {
    }

    /**
     * Reads in the order writeToParcel writes: brandId, then imagePath, then url.
     */
    protected HotBrandModel(Parcel in) {
        brandId = in.readString();
        imagePath = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandId);
        dest.writeString(imagePath);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotBrandModel> CREATOR = new Creator<HotBrandModel>() {
        @Override
        public HotBrandModel createFromParcel(Parcel in) {
            return new HotBrandModel(in);
        }

        @Override
        public HotBrandModel[] newArray(int size) {
            return new HotBrandModel[size];
        }
    };
}
