/*
 * Extends LightlyTagData with a jump link that survives parceling and cloning. readParcel reads
 * the link after the superclass fields, and writeToParcel writes it after them. Those two orders
 * must stay in step, or the link will be read from the wrong slot. clone copies the base values
 * and then the link. getJumpLink turns a null or empty link into "".
 */
package com.brivazo.transformer.data.external;

import android.os.Parcel;
import android.text.TextUtils;

import com.brivazo.transformersdk.data.LightlyTagData;

public class DetailLightlyTagData extends LightlyTagData {

    private String jumpLink;

    public DetailLightlyTagData() {
    }

    protected DetailLightlyTagData(Parcel in) {
        super(in);
    }

    @Override
    protected void readParcel(Parcel parcel) {
        super.readParcel(parcel);
        jumpLink = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jumpLink);
    }

    @Override
    public LightlyTagData clone() {
        DetailLightlyTagData lightlyTagData = new DetailLightlyTagData();
        copyValue(lightlyTagData);
        lightlyTagData.jumpLink = jumpLink;
        return lightlyTagData;
    }

    public String getJumpLink() {
        return TextUtils.isEmpty(jumpLink) ? "" : jumpLink;
    }
}
