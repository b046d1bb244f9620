/*
 * Writes and reads a nullable String in a Parcel by putting an int flag before it, 1 for present
 * and 0 for null. readStringFromParcel must be called at the same position where
 * writeStringToParcel wrote.
 */
package com.ixronex.utils;

import android.os.Parcel;

import com.brivazo.hotpatch.BreakPreverified;

public class ParcelUtils {
    public ParcelUtils() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public static void writeStringToParcel(Parcel parcel, String val) {
        if (val != null) {
            parcel.writeInt(1);
            parcel.writeString(val);
        } else {
            parcel.writeInt(0);
        }
    }

    public static String readStringFromParcel(Parcel parcel) {
        if (parcel.readInt() == 1) {
            return parcel.readString();
        } else {
            return null;
        }
    }
}
