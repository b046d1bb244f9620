/*
 * Plain data record for a brand label that can be sent as a Parcelable or Java-serialized. Gson
 * maps its two category fields from snake_case JSON keys.
 */
package com.brivazo.transformer.hub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelBrandModel implements Parcelable, Serializable{
    public String brand_id;// 品牌 ID
    public String brand_cname;// 品牌中文名称
    public String brand_ename;// 品牌英文名称
    public String real_brand; // 展示给用户的品牌名称
    public int type;// 标签类型
    public String stockPrice; // 标注上货的价格
    public String place; // 品牌产地
    @SerializedName("category_sub_id")
    public String categorySubId; // 上货类别的品类id
    @SerializedName("category_sub_name")
    public String categorySubName; // 上货类别的品类名称

    public LabelBrandModel() {
    }

    /**
     * Reads in the same order writeToParcel writes. The int type is fifth, between four strings
     * before and four after. Adding or moving a field means changing both methods together or
     * every later value is misread.
     */
    protected LabelBrandModel(Parcel in) {
        brand_id = in.readString();
        brand_cname = in.readString();
        brand_ename = in.readString();
        real_brand = in.readString();
        type = in.readInt();
        stockPrice = in.readString();
        place = in.readString();
        categorySubId = in.readString();
        categorySubName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand_id);
        dest.writeString(brand_cname);
        dest.writeString(brand_ename);
        dest.writeString(real_brand);
        dest.writeInt(type);
        dest.writeString(stockPrice);
        dest.writeString(place);
        dest.writeString(categorySubId);
        dest.writeString(categorySubName);
    }

    /**
     * Android uses this to rebuild instances from a parcel and to size arrays of them.
     */
    public static final Creator<LabelBrandModel> CREATOR = new Creator<LabelBrandModel>() {
        @Override
        public LabelBrandModel createFromParcel(Parcel in) {
            return new LabelBrandModel(in);
        }

        @Override
        public LabelBrandModel[] newArray(int size) {
            return new LabelBrandModel[size];
        }
    };
}
