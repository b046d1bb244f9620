package com.jalvatro.module.im.ui.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Album picture cache: decodes a picture's thumbnail (or, without one, a reduced copy of the
 * picture itself) off the main thread, keeps it in memory by path, and hands it to the
 * ImageCallback on the main thread with the picture's path as params[0].
 */
public class AlbumBitmapCache {

    /** Longest side of the reduced copy made when a picture has no thumbnail file. */
    private static final int THUMB_SIZE = 256;

    /** Told when a picture asked of displayBmp is ready. */
    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    private static AlbumBitmapCache instance;

    private final LruCache<String, Bitmap> mCache;
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AlbumBitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }

    public static synchronized AlbumBitmapCache getInstance() {
        if (instance == null) {
            instance = new AlbumBitmapCache();
        }
        return instance;
    }

    /** The cached picture, or null when it has not been loaded yet. */
    public Bitmap getCacheBitmap(String thumbPath, String sourcePath) {
        String key = cacheKey(thumbPath, sourcePath);
        return key == null ? null : mCache.get(key);
    }

    /**
     * Loads the picture in the background and calls back with it (null when it can't be
     * decoded); a cached picture is handed over at once.
     */
    public void displayBmp(final ImageView imageView, final String thumbPath, final String sourcePath,
                           final ImageCallback callback) {
        final String key = cacheKey(thumbPath, sourcePath);
        if (key == null) {
            return;
        }
        Bitmap cached = mCache.get(key);
        if (cached != null) {
            if (callback != null) {
                callback.imageLoad(imageView, cached, sourcePath);
            }
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(thumbPath, sourcePath);
                if (bitmap != null) {
                    mCache.put(key, bitmap);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.imageLoad(imageView, bitmap, sourcePath);
                        }
                    }
                });
            }
        });
    }

    private static String cacheKey(String thumbPath, String sourcePath) {
        if (!TextUtils.isEmpty(sourcePath)) {
            return sourcePath;
        }
        return TextUtils.isEmpty(thumbPath) ? null : thumbPath;
    }

    private static Bitmap decode(String thumbPath, String sourcePath) {
        try {
            if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
                Bitmap thumb = BitmapFactory.decodeFile(thumbPath);
                if (thumb != null) {
                    return thumb;
                }
            }
            if (TextUtils.isEmpty(sourcePath) || !new File(sourcePath).exists()) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourcePath, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(sourcePath, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
