package com.jalvatro.bizcommon.commonapi.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Search box contents sent with the home page: the hint shown in the box and the keyword searched.
 * Handed on to the category page as a Parcelable, and kept in the home's Serializable cache.
 */
public class SearchInfo implements Parcelable, Serializable {

    public String tip;
    public String keyword;

    public SearchInfo() {
    }

    protected SearchInfo(Parcel in) {
        this.tip = in.readString();
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tip);
        dest.writeString(this.keyword);
    }

    public static final Parcelable.Creator<SearchInfo> CREATOR = new Parcelable.Creator<SearchInfo>() {
        @Override
        public SearchInfo createFromParcel(Parcel source) {
            return new SearchInfo(source);
        }

        @Override
        public SearchInfo[] newArray(int size) {
            return new SearchInfo[size];
        }
    };

    public String getTip() {
        return tip;
    }

    public String getKeyword() {
        return keyword;
    }
}
