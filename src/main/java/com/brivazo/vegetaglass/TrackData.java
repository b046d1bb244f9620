package com.brivazo.vegetaglass;

/**
 * Who is tracked: the app's source channel, version and device id, and when tracking started
 * (seconds). DeviceData writes these into the device line.
 */
public class TrackData {

    String mSource;
    String mVersionName;
    String mDeviceID;
    long mTimestamp;

    public TrackData(String source, String versionName, String deviceID, long timestamp) {
        mSource = source;
        mVersionName = versionName;
        mDeviceID = deviceID;
        mTimestamp = timestamp;
    }

    public String getSource() {
        return mSource == null ? "" : mSource;
    }

    public String getVersionName() {
        return mVersionName == null ? "" : mVersionName;
    }

    public String getDeviceID() {
        return mDeviceID == null ? "" : mDeviceID;
    }
}
