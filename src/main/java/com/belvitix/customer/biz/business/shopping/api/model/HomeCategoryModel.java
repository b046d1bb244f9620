/*
 * Carries one home-page category entry: titles, images, a link, a jump type and three levels of
 * category ids. It can move between Android components as a Parcelable or through Java
 * serialization. Parcel reads are positional, so writeToParcel and the Parcel constructor must
 * handle every field in the same order and with the same types. CREATOR is the hook Android uses
 * to rebuild instances from a Parcel.
 */
package com.belvitix.customer.biz.business.shopping.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HomeCategoryModel implements Parcelable, Serializable {
    public String image_path;
    public String text_content;
    public int sort;

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written, so no special content flags are
        // needed.
        return 0;
    }

    /**
     * The order is image_path, text_content, sort, then oneTitle through text_content_sub, and it
     * must match the Parcel constructor field for field. A new field has to be added at the same
     * position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_path);
        dest.writeString(this.text_content);
        dest.writeInt(this.sort);
        dest.writeString(oneTitle);
        dest.writeString(twoTitle);
        dest.writeInt(commonId);
        dest.writeString(category);
        dest.writeString(url);
        dest.writeString(img);
        dest.writeInt(categoryId);
        dest.writeInt(superId);
        dest.writeString(pt);
        dest.writeString(text_content_sub);
    }

    /**
     * No-argument constructor for code that fills the public fields directly.
     */
    public HomeCategoryModel() {
    }

    /**
     * Reads fields back in write order. A mismatch would shift every later value, for example
     * reading a string where commonId's int was written.
     */
    protected HomeCategoryModel(Parcel in) {
        this.image_path = in.readString();
        this.text_content = in.readString();

        this.sort = in.readInt();
        this.oneTitle = in.readString();
        this.twoTitle = in.readString();
        this.commonId = in.readInt();
        this.category = in.readString();
        this.url = in.readString();
        this.img = in.readString();
        this.categoryId = in.readInt();
        this.superId = in.readInt();
        this.pt = in.readString();
        this.text_content_sub = in.readString();
    }

    /**
     * Android looks up this static field named CREATOR to build single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<HomeCategoryModel> CREATOR = new Parcelable.Creator<HomeCategoryModel>() {
        @Override
        public HomeCategoryModel createFromParcel(Parcel source) {
            return new HomeCategoryModel(source);
        }

        @Override
        public HomeCategoryModel[] newArray(int size) {
            return new HomeCategoryModel[size];
        }
    };
    /**
     * 1级头
     */
    public String oneTitle;
    /**
     * 2级标题
     */
    public String twoTitle;
    /**
     * 3级标题
     */
    public String category;
    /**
     * 跳转类型
     */
    public String pt;

    /**
     * 图片地址
     */
    public String img;
    /**
     * url地址
     */
    public String url;
    /**
     * 一级分类Id
     */
    public int commonId;
    /**
     * 二级分类ID
     */
    public int superId;
    /**
     * 三级分类Id
     */
    public int categoryId;

    /**
     * 二级标题
     */
    public String text_content_sub;
}
