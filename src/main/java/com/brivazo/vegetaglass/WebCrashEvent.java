package com.brivazo.vegetaglass;

/**
 * A crash log of a web page, sent as it is to mSendUrl (not written to the log files).
 */
public class WebCrashEvent extends Event {

    byte[] mData;
    UploadCallBack mCallBack;
    String mSendUrl;

    public WebCrashEvent() {
    }
}
