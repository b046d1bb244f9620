package com.brivazo.imsdk.callback;

/**
 * Callback of an image send: onUpLoadImage asks the caller to upload an image that has no URL yet;
 * once sent, the result arrives as for any message.
 */
public interface IMImageCallback extends IMValueCallback {
    void onUpLoadImage();
}
