package com.brivazo.transformer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.benz.fastblur.Fast2Blur;

/**
 * Makes the blurred backgrounds of the picker and editor screens from an image file: the image is
 * decoded small (its longer side near SAMPLE_SIDE) and box-blurred, so it stretches smoothly over
 * a whole screen.
 */
public class BlurImageUtil {
    private static final int SAMPLE_SIDE = 100;
    private static final int BLUR_RADIUS = 8;

    /**
     * The blurred image of the file at path, or null when there is no path or it can't be
     * decoded.
     */
    public static Drawable getBlurDrawable(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= SAMPLE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap small = BitmapFactory.decodeFile(path, options);
        if (small == null) {
            return null;
        }
        Bitmap blurred = Fast2Blur.blur(small, BLUR_RADIUS);
        if (blurred != small) {
            small.recycle();
        }
        return new BitmapDrawable(blurred);
    }
}
