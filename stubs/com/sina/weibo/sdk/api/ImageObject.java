// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.ImageObject): a shared picture, kept as
// JPEG bytes.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {

    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = jpeg(bitmap);
    }
}
