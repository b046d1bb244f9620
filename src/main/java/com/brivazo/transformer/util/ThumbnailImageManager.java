/*
 * Provides a lazily created shared instance that makes thumbnails off the calling thread.
 * getThumbnailBitmap starts one new thread per call, uses ThumbnailUtils to scale and crop the
 * bitmap to the requested width and height, and passes the result as a BitmapDrawable to the
 * listener. The listener therefore runs on that background thread, not on the caller's thread. A
 * null bitmap starts no thread, and the listener is not called.
 */
package com.brivazo.transformer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import java.util.HashMap;
import java.util.Map;

public class ThumbnailImageManager {

    private Map<String, Drawable> mThumbnailMap;


    public ThumbnailImageManager() {
        mThumbnailMap = new HashMap<>();
    }

    public void addThumbnailMap(Context context, String path, int width, int height, GenerateThumnailListener listener) {

    }

    /**
     * 在新线程中生成缩略图，完成后回调 listener
     */
    public void getThumbnailBitmap(final Context context, final Bitmap bitmap, final int width, final int height,
                                   final GenerateThumnailListener listener) {
        if (bitmap != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmp = ThumbnailUtils.extractThumbnail(bitmap, width, height);
                    listener.onSuccess(new BitmapDrawable(bmp));
                }
            }).start();
        }
    }

    public interface GenerateThumnailListener {
        void onSuccess(Drawable drawable);
    }


    /**
     * The holder class loads only on the first getInstance call, and the JVM creates the instance
     * exactly once at that point.
     */
    private static class ThumbnailImageManagerHolder {
        public static ThumbnailImageManager instance = new ThumbnailImageManager();
    }


    public static ThumbnailImageManager getInstance() {
        return ThumbnailImageManagerHolder.instance;
    }

}
