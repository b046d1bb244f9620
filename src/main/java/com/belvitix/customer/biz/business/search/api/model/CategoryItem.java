/*
 * A category entry with six string fields that moves between screens either as Serializable or as
 * Parcelable. writeToParcel and the Parcel constructor write and read the fields in the same
 * order, and CREATOR rebuilds items from that stream.
 */
package com.belvitix.customer.biz.business.search.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A category in the category pages (hot categories, second-level list): its name and id, the
 * image shown for it, two lines of text and the page a tap opens.
 */
public class CategoryItem implements Serializable, Parcelable {
    public String category;
    public String categoryId;
    public String img;
    public String url;
    public String content;
    public String subContent;

    public String getCategoryId() {
        return categoryId;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getSubContent() {
        return subContent;
    }

    public CategoryItem() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, category first and subContent last. A
     * new field has to be added at the same place in both methods.
     */
    protected CategoryItem(Parcel in) {
        category = in.readString();
        categoryId = in.readString();
        img = in.readString();
        url = in.readString();
        content = in.readString();
        subContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(categoryId);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeString(subContent);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
}
