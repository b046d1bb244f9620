package com.brivazo.transformer.util;

import android.graphics.drawable.Drawable;

/**
 * Keeps the blurred background the editor shows, so the screens opened from it can use the same
 * one; attaching a new one replaces the old.
 */
public class BlurDrawableManager {
    private static final BlurDrawableManager sInstance = new BlurDrawableManager();

    private Drawable mDrawable;

    private BlurDrawableManager() {
    }

    public static BlurDrawableManager getInstance() {
        return sInstance;
    }

    public synchronized void attachDrawable(Drawable drawable) {
        mDrawable = drawable;
    }
}
