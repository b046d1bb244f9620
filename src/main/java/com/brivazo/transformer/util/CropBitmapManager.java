package com.brivazo.transformer.util;

import android.graphics.Bitmap;

/**
 * Hands the image between the editor and the crop screen (the image to crop one way, the cropped
 * result the other): attach puts it in, detach takes it out and empties the holder.
 */
public class CropBitmapManager {
    private static final CropBitmapManager sInstance = new CropBitmapManager();

    private Bitmap mBitmap;

    private CropBitmapManager() {
    }

    public static CropBitmapManager getInstance() {
        return sInstance;
    }

    public synchronized void attachBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * The attached image (null if none), leaving the holder empty.
     */
    public synchronized Bitmap detachBitmap() {
        Bitmap bitmap = mBitmap;
        mBitmap = null;
        return bitmap;
    }
}
