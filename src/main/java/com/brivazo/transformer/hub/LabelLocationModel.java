package com.brivazo.transformer.hub;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Location label data (the label screens' copy of com.ixronex.lable.modle.LableLocationModel),
 * passed between screens through a Parcel and mapped from JSON by Gson.
 */
public class LabelLocationModel implements Parcelable, Serializable {
    public String id;// 地点 ID
    public String name;// 地点名称
    public int type;// 标签类型
    public String realName; // 展示给用户的地点名称

    public LabelLocationModel() {
    }

    /**
     * Reads in writeToParcel's order: id, name, the int type, realName.
     */
    protected LabelLocationModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readInt();
        realName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(realName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelLocationModel> CREATOR = new Creator<LabelLocationModel>() {
        @Override
        public LabelLocationModel createFromParcel(Parcel in) {
            return new LabelLocationModel(in);
        }

        @Override
        public LabelLocationModel[] newArray(int size) {
            return new LabelLocationModel[size];
        }
    };
}
