package com.brivazo.transformersdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture tag placed on the stage: its image, its tag type and where it sits (posX/posY as
 * percentages of the stage). id is the view id the stage gave it.
 */
public class TagData implements Parcelable, Serializable, Cloneable {
    public int id;
    public int tagTypeId;
    public String name;
    public String img;
    public float posX;
    public float posY;

    public TagData() {
    }

    protected TagData(Parcel in) {
        id = in.readInt();
        tagTypeId = in.readInt();
        name = in.readString();
        img = in.readString();
        posX = in.readFloat();
        posY = in.readFloat();
    }

    @Override
    public TagData clone() {
        try {
            return (TagData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(tagTypeId);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeFloat(posX);
        dest.writeFloat(posY);
    }

    public static final Creator<TagData> CREATOR = new Creator<TagData>() {
        @Override
        public TagData createFromParcel(Parcel in) {
            return new TagData(in);
        }

        @Override
        public TagData[] newArray(int size) {
            return new TagData[size];
        }
    };
}
