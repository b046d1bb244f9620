/*
 * Plain data record for a category label, passed as a Parcelable or Java-serialized.
 */
package com.brivazo.transformer.hub;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LabelCateModel implements Parcelable,Serializable{
    public String cate_id;// 分类 ID
    public String cate_name;// 分类名称
    public String real_cate; // 展示给用户的分类名称
    public int type;// 标签类型

    public LabelCateModel() {
    }

    /**
     * Three strings then the int type, the exact order writeToParcel uses; both methods must
     * change together.
     */
    protected LabelCateModel(Parcel in) {
        cate_id = in.readString();
        cate_name = in.readString();
        real_cate = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cate_id);
        dest.writeString(cate_name);
        dest.writeString(real_cate);
        dest.writeInt(type);
    }

    /**
     * Android uses this to rebuild instances from a parcel.
     */
    public static final Creator<LabelCateModel> CREATOR = new Creator<LabelCateModel>() {
        @Override
        public LabelCateModel createFromParcel(Parcel in) {
            return new LabelCateModel(in);
        }

        @Override
        public LabelCateModel[] newArray(int size) {
            return new LabelCateModel[size];
        }
    };
}
