/*
 * Parcelable value for one image. writeToParcel writes path, width, height and rawID in that
 * order, and the Parcel constructor reads them back in the same order. Adding or reordering a
 * field means changing both, or the values shift into the wrong fields.
 */
package com.brivazo.remote.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the device's media store: its file path, pixel size and media store id.
 */
public class PhotoData implements Parcelable {

    public String path;
    public int width;
    public int height;
    /**
     * rawID stays 0 when the three-argument constructor is used.
     */
    public int rawID;

    public PhotoData() {
        this("", 0, 0, 0);
    }

    public PhotoData(String path, int width, int height) {
        this(path, width, height, 0);
    }

    public PhotoData(String path, int width, int height, int id) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.rawID = id;
    }

    protected PhotoData(Parcel in) {
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        rawID = in.readInt();
    }

    /**
     * The platform rebuilds instances through this public static field, which must keep the name
     * CREATOR.
     */
    public static final Creator<PhotoData> CREATOR = new Creator<PhotoData>() {
        @Override
        public PhotoData createFromParcel(Parcel in) {
            return new PhotoData(in);
        }

        @Override
        public PhotoData[] newArray(int size) {
            return new PhotoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rawID);
    }

    @Override
    public String toString() {
        return "PhotoData{" + path + ", " + width + "x" + height + ", id=" + rawID + '}';
    }
}
