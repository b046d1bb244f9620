package com.brivazo.utils.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.benz.fastblur.Fast2Blur;

/**
 * Makes frosted-glass backgrounds: blurs a bitmap, or a picture of a view's area.
 */
public class BlurEffectMaker {

    private BlurEffectMaker() {
    }

    /**
     * Blurs the bitmap in place when it is mutable (otherwise returns a blurred copy) with the
     * given radius in pixels.
     */
    public static Bitmap makeBlur(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap blurred = Fast2Blur.blur(bitmap, Math.round(radius));
        if (!bitmap.isMutable()) {
            return blurred;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        blurred.getPixels(pixels, 0, w, 0, 0, w, h);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        blurred.recycle();
        return bitmap;
    }

    /**
     * A blurred picture of the view's area of width x height starting at (left, top), drawn at
     * 1/scale of its size (which makes the blur cheaper and wider) and blurred with radius pixels
     * of the reduced picture. The result is mutable.
     */
    public static Bitmap makeBlur(View view, int width, int height, int left, int top, int scale, float radius) {
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        int s = Math.max(1, scale);
        int w = Math.max(1, width / s);
        int h = Math.max(1, height / s);
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / s, 1f / s);
        canvas.translate(-left, -top);
        view.draw(canvas);
        Bitmap blurred = Fast2Blur.blur(small, Math.max(1, Math.round(radius / s)));
        small.recycle();
        return blurred;
    }
}
