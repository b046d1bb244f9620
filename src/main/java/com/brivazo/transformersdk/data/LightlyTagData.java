package com.brivazo.transformersdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A light (text) tag on the stage: a dot at posX/posY (percentages of the stage) with its text
 * beside it, on the right or, when reverse, on the left. groupId tells which kind of tag it is
 * (brand, description, person...). id is the view id the stage gave it.
 */
public class LightlyTagData implements Parcelable, Serializable, Cloneable {
    public int id;
    public int groupId;
    public String text = "";
    public float posX;
    public float posY;
    public boolean reverse;

    public LightlyTagData() {
    }

    public LightlyTagData(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    protected LightlyTagData(Parcel in) {
        readParcel(in);
    }

    /**
     * Reads the fields in writeToParcel's order; subclasses read their own after calling this.
     */
    protected void readParcel(Parcel parcel) {
        id = parcel.readInt();
        groupId = parcel.readInt();
        text = parcel.readString();
        posX = parcel.readFloat();
        posY = parcel.readFloat();
        reverse = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(groupId);
        dest.writeString(text);
        dest.writeFloat(posX);
        dest.writeFloat(posY);
        dest.writeByte((byte) (reverse ? 1 : 0));
    }

    /**
     * Copies this tag's fields into target.
     */
    protected void copyValue(LightlyTagData target) {
        target.id = id;
        target.groupId = groupId;
        target.text = text;
        target.posX = posX;
        target.posY = posY;
        target.reverse = reverse;
    }

    @Override
    public LightlyTagData clone() {
        LightlyTagData data = new LightlyTagData();
        copyValue(data);
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightlyTagData> CREATOR = new Creator<LightlyTagData>() {
        @Override
        public LightlyTagData createFromParcel(Parcel in) {
            return new LightlyTagData(in);
        }

        @Override
        public LightlyTagData[] newArray(int size) {
            return new LightlyTagData[size];
        }
    };
}
