package com.brivazo.transformersdk.label.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemClickListener;

import java.io.Serializable;

/**
 * One label on an image, as the server sends it (tagInfos of a post, keyed by image) and as the
 * editor saves it: where it points (position, fractions of the image; values of 1 and more are
 * read as percentages), its drawing style, and what it says (brand and category, location,
 * price). id is the editor's key for the label on the stage. The click listener is only
 * attached while the label is shown, and is neither serialized nor parcelled.
 */
public class LabelData implements Parcelable, Serializable {
    public String id;
    public int style = -1;
    public Position position;
    public LabelInfo tagInfo;
    public transient ImageLabelListener$OnItemClickListener onItemClickListener;

    public LabelData() {
    }

    protected LabelData(Parcel in) {
        id = in.readString();
        style = in.readInt();
        position = (Position) in.readSerializable();
        tagInfo = (LabelInfo) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(style);
        dest.writeSerializable(position);
        dest.writeSerializable(tagInfo);
    }

    public static final Creator<LabelData> CREATOR = new Creator<LabelData>() {
        @Override
        public LabelData createFromParcel(Parcel in) {
            return new LabelData(in);
        }

        @Override
        public LabelData[] newArray(int size) {
            return new LabelData[size];
        }
    };

    public static class Position implements Serializable {
        public float x;
        public float y;
    }

    public static class LabelInfo implements Serializable {
        public BrandLabelInfo brand;
        public CategoryLabelInfo category;
        public LocationLabelInfo location;
        public String price;
    }

    public static class BrandLabelInfo implements Serializable {
        public String brand_id;
        public String tag_id;
        public String name;
    }

    public static class CategoryLabelInfo implements Serializable {
        public String category_id;
        public String name;
    }

    public static class LocationLabelInfo implements Serializable {
        public String location_id;
        public String tag_id;
        public String name;
    }
}
