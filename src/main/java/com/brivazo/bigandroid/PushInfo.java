package com.brivazo.bigandroid;

/**
 * Push settings for the base SDK: the broadcast action pushes arrive under, the Xiaomi push
 * app id and key, and the URLs the device's push ids are saved to.
 */
public class PushInfo {
    public String mPushRecAction;
    public String mXiaomiAppId;
    public String mXiaomiAppKey;
    public String mSaveCidUrl;
    public String mSaveRidUrl;
}
