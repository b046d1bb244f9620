package com.jalvatro.module.im.libs.bitmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.jalvatro.module.im.ui.utils.ScreenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap decoding, sizing and saving for the IM module's images.
 */
public class BitmapConfig {

    /**
     * Told the decoded bitmap (null when decoding failed) of getBigBitmapForDisplay.
     */
    public interface GetBigBitmapListener {
        void success(Bitmap bitmap);
    }

    /**
     * Bytes a bitmap of that size and config takes in memory.
     */
    public static int sizeOfBitmap(Bitmap bitmap, Bitmap.Config config) {
        if (bitmap == null) {
            return 0;
        }
        int bytesPerPixel;
        if (config == Bitmap.Config.ALPHA_8) {
            bytesPerPixel = 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            bytesPerPixel = 2;
        } else {
            bytesPerPixel = 4;
        }
        return bitmap.getWidth() * bitmap.getHeight() * bytesPerPixel;
    }

    /**
     * Decodes the file down-sampled so it is no larger than needed for reqWidth x reqHeight.
     */
    public static Bitmap decodeBitmapFromFile(String filename, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(filename, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        int height = options.outHeight;
        int width = options.outWidth;
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * A copy of the bitmap scaled to dstWidth x dstHeight (filtered). With recycleSrc the source
     * is recycled once the copy is made; pass false for a bitmap something else still shows or
     * caches.
     */
    public static Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight, boolean recycleSrc) {
        if (src == null || dstWidth <= 0 || dstHeight <= 0) {
            return src;
        }
        Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true);
        if (recycleSrc && dst != src) {
            src.recycle();
        }
        return dst;
    }

    /**
     * Decodes a picture for showing full screen: no larger than twice the screen width.
     */
    public static Bitmap getBigBitmapForDisplay(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        int max = ScreenUtil.getScreenWidth() * 2;
        return decodeBitmapFromFile(path, max, max);
    }

    /**
     * Decodes on a background thread and tells the listener there.
     */
    public static void getBigBitmapForDisplay(final String path, final GetBigBitmapListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBigBitmapForDisplay(path);
                if (listener != null) {
                    listener.success(bitmap);
                }
            }
        }).start();
    }

    /**
     * Writes the bitmap as JPEG to the path, creating its folder. False when it can't be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Saves the bitmap into the pictures folder and tells the media scanner, so it shows in the
     * gallery.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IM_" + System.currentTimeMillis() + ".jpg");
        boolean saved = saveBitmap(bitmap, file.getAbsolutePath());
        if (saved && context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return saved;
    }
}
