package com.brivazo.transformer.util;

import android.graphics.Bitmap;

/**
 * Hands the image being edited from the editor screen to the screen that works on it next (the
 * paint fragment): one side attaches it, the other detaches it, which also empties the holder.
 */
public class CurrentEditImageManager {
    private static final CurrentEditImageManager sInstance = new CurrentEditImageManager();

    private Bitmap mBitmap;

    private CurrentEditImageManager() {
    }

    public static CurrentEditImageManager getInstance() {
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
