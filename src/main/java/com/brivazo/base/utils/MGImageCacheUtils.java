/*
 * Keeps bitmaps and raw streams as files in the app cache directory, each named by hashing a
 * caller-chosen prefix, and rescales bitmaps by the screen width over a base of 640. Every read,
 * write, existence check and delete goes through getDiskCachePath(hashKeyForDisk(prefix)), so one
 * prefix always maps to one file. Writes are skipped when that file already exists, so the first
 * content stored under a prefix stays until deleteBitmapFromCash removes it. resizeBitmap1 chains
 * the pieces: it stores the bitmap under prefix + "/origin", then decodes that file again,
 * downsampled through cropBitmap and calculateInSampleSize.
 */
package com.brivazo.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.ixronex.utils.ScreenTools;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MGImageCacheUtils {
    private MGImageCacheUtils(){
        try{
            Class<BreakPreverified> c = BreakPreverified.class;
        }catch(Throwable t){

        }
    };

    /**
     * Reads the size from options.outWidth/outHeight, so options must come from a bounds-only
     * decode. It starts from the smaller of the rounded height and width ratios, then raises it
     * until the subsampled pixel count is at most twice the requested area. Example: 4000x3000
     * against 1000x1000 gives ratios 3 and 4, so it starts at 3; 12,000,000 / 9 ≈ 1,333,333 is
     * under the 2,000,000 cap, so 3 is returned. An image no larger than the request on both sides
     * returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Both sides shrink by inSampleSize, so the pixel count shrinks by its square.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes: the first only fills outWidth/outHeight and its null result is
     * discarded, the second decodes pixels with the computed sample size.
     */
    public static Bitmap cropBitmap(Context context, String bitmapPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap tmp = BitmapFactory.decodeFile(bitmapPath, options);
        int w = ScreenTools.instance(context).getScreenWidth();

        double ratio = 640;
        // The requested width is the image width scaled by screen width over 640, and the height
        // is set to the same value; e.g. a 1080-px screen and a 1280-px-wide image give reqW =
        // 1080 / 640 * 1280 = 2160.
        int reqW = (int) ((double) w / ratio * options.outWidth);
        int reqH =  reqW;
        options.inSampleSize = calculateInSampleSize(options, reqW, reqH);
        options.inJustDecodeBounds = false;
        tmp = BitmapFactory.decodeFile(bitmapPath, options);
        return tmp;

    }

    /**
     * Because writeBitmap skips an existing file, a later call with the same prefix decodes the
     * bitmap stored first, not the one passed in.
     */
    public static Bitmap resizeBitmap1(Context context, String prefix, Bitmap bitmap) {
        writeBitmap(context, prefix + "/origin", bitmap);
        String bitmapPath = getDiskCachePath(context, hashKeyForDisk(prefix + "/origin")).getAbsolutePath();
        bitmap = cropBitmap(context, bitmapPath);
        return bitmap;
    }

    public static Bitmap resizeBitmap(Context context, String prefix, Bitmap bitmap) {
        Matrix matrix = new Matrix();

        // The bitmap width multiplies and divides out, leaving screen width / 640; e.g. a 720-px
        // screen gives 1.125, so a 400x200 bitmap becomes 450x225, drawn with filtering.
        float scale = (float) ScreenTools.instance(context).getScreenWidth() * bitmap.getWidth() / 640.0f / bitmap.getWidth();
        matrix.postScale(scale, scale);

        Bitmap tmp = bitmap;
        if (tmp != null) {
            tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        }
        return tmp;
    }

    /**
     * Stores the bitmap as PNG only when no file exists under the key; an IOException is caught
     * and ignored, and the stream is closed in the finally block either way.
     */
    public static void writeBitmap(Context context, String prefix, Bitmap bitmap) {
        File disk = getDiskCachePath(context, hashKeyForDisk(prefix));

        if(!disk.exists())
        {
            FileOutputStream output = null;

            try {
                output = new FileOutputStream(disk);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

                output.flush();
            }
            catch (IOException ie) {

            }
            finally
            {
                try {
                    if (output != null) output.close();
                }
                catch (Exception ee) {

                }
            }
        }
    }

    /**
     * The input stream is closed only on the branch that writes; when the file already exists, the
     * caller's stream is left open.
     */
    public static void writeStream(Context context, String prefix, InputStream stream) {
        File disk = getDiskCachePath(context, hashKeyForDisk(prefix));

        if(!disk.exists())
        {
            FileOutputStream output = null;

            try {
                output = new FileOutputStream(disk);

                // a zero-length buffer would never reach the end of the stream
                byte[] buffer = new byte[Math.max(stream.available(), 1)];
                int count;
                // A read can fill less than the buffer, so each chunk writes just count bytes; -1
                // marks the end of the stream.
                while((count = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                output.flush();
            }
            catch (IOException ie) {

            }
            finally
            {
                try {
                    if (stream != null) stream.close();
                }
                catch (Exception ee) {

                }

                try {
                    if (output != null) output.close();
                }
                catch (Exception ee) {

                }
            }
        }
    }

    public static void deleteBitmapFromCash(Context context, String prefix) {
        File disk = getDiskCachePath(context, hashKeyForDisk(prefix));
        if (disk.exists()) {
            disk.delete();
        }
    }

    /**
     * Returns null when no file exists under the key; otherwise decodes at full size with no
     * subsampling.
     */
    public static Bitmap readBitmap(Context context, String prefix) {
        File disk = getDiskCachePath(context, hashKeyForDisk(prefix));
        Bitmap bitmap = null;

        if(disk.exists())
        {
            bitmap = BitmapFactory.decodeFile(disk.getAbsolutePath());
        }

        return bitmap;
    }

    public static boolean isBitmapExist(Context context, String prefix) {
        File disk = getDiskCachePath(context, hashKeyForDisk(prefix));
        return disk.exists();
    }

    /**
     * Each key becomes a flat file name directly under the cache directory.
     */
    private static File getDiskCachePath(Context context, String uniqueName) {
        return new File(context.getCacheDir(),uniqueName);
    }

    /**
     * Hex-encodes the digest of the key's bytes in the platform default charset; if the digest
     * algorithm is unavailable it falls back to the decimal String.hashCode, which can be
     * negative.
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("");
            mDigest.update(key.getBytes());
            cacheKey = StringUtils.bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

}
