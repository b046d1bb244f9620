/*
 * Bitmap helpers for decoding, rotating, scaling, cropping and saving. Also handles a shared
 * temporary JPEG in an app folder on external storage, and a PNG cache in the app's cache
 * directory. loadScaledBitmap runs decodeSampledBitmap, readExifRotation with rotateBitmap, then
 * scaleToWidth, and each step recycles the bitmap it replaces. Callers must therefore stop using a
 * bitmap once they pass it on. Picker and camera results come as an Intent with either a content
 * Uri or a bitmap under the "data" extra, and the intent helpers handle both. Cached bitmaps are
 * stored under the MD5 hex of a caller-chosen name.
 */
package com.belvitix.lib.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * rotate ，截取
 */
public class ImageUtils {


    /**
     * 应用程序在外部存储下存放图片的目录
     */
    private static final String APP_DIR_NAME = "/sampleshop";
    /**
     * getTempFile, createTempFile and deleteTempFile all resolve the same path from this name.
     */
    public static final String TMP_IMAGE_NAME = "tmp.jpg";

    /**
     * 将源 bitmap 转化为中间部分的圆形
     */
    public static Bitmap circleCrop(Bitmap src, boolean withFrame) {
        if (src == null) return null;

        int w = src.getWidth();
        int h = src.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }

        // r is half the shorter side. The source is offset to center it, so 300x200 gives r=100 and a
        // 200x200 result from the middle square.
        int  r = Math.min(w, h) / 2;

        // The mask is an opaque circle of diameter 2r on a transparent square; an odd side such as
        // 301 gives r=150 and a 300x300 result.
        Bitmap roundedMask = Bitmap.createBitmap(r*2, r*2 , Bitmap.Config.ARGB_4444);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xFFFF0000);
        Canvas maskCanvas = new Canvas(roundedMask);
        maskCanvas.drawCircle(r, r, r, p);
        // DST_IN keeps the destination pixels only where the mask is opaque, so everything outside
        // the circle becomes transparent.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        Bitmap roundedBg = Bitmap.createBitmap(r * 2, r * 2, Bitmap.Config.ARGB_4444);
        Canvas resultCanvas = new Canvas(roundedBg);
        // The offset is negative along the longer side, so the excess is clipped equally on both
        // ends; for 300x200 the source is drawn at (-50, 0).
        resultCanvas.drawBitmap(src, r - w / 2f, r - h / 2f, null);
        resultCanvas.drawBitmap(roundedMask, 0, 0, p);
        // Only the temporary mask is recycled; src stays with the caller and the returned bitmap
        // is new.
        roundedMask.recycle();
        return roundedBg;

    }

    /**
     * 从path中装载图片
     *
     * @param path
     * @param reqWidth
     * @return
     */
    public static Bitmap loadScaledBitmap(final String path, final int reqWidth) {
        // Returns null for an empty or missing path, a non-positive width, or any exception in the
        // steps below.
        if (TextUtils.isEmpty(path) || !(new File(path).exists())) return null;
        if (reqWidth <= 0) return null;

        try {
            Bitmap bm = decodeSampledBitmap(path, reqWidth);
            int degree = readExifRotation(path);
            // Rotation comes before scaling, so reqWidth applies to the upright width of a photo
            // stored sideways.
            bm = rotateBitmap(bm, degree);
            bm = scaleToWidth(bm, reqWidth);
            return bm;

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按请求宽度装载指定文件中的bitmap .  为节省内存，最好先从文件中压缩，再加载。
     *
     * @param path
     * @param reqWidth
     * @return
     */
    public static Bitmap decodeSampledBitmap(final String path, final int reqWidth) {
        if (TextUtils.isEmpty(path) || !(new File(path).exists())) return null;
        if (reqWidth <= 0) return null;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        if (options.outWidth != 0 && options.outHeight != 0) {
            // Integer division: 4000 wide with reqWidth 1000 gives 4, and 900 wide gives 0, which
            // is raised to 1 (full size). The decoder may round the sample size down to a power of
            // two, so 3 decodes at half size and scaleToWidth trims the rest.
            int sampleXRatio = options.outWidth / reqWidth;
            options.inSampleSize = sampleXRatio > 0 ? sampleXRatio : 1;
            return BitmapFactory.decodeFile(path, options);
        }
        return null;
    }

    /**
     * 缩放图片到reqwidth
     *
     * @param bm
     * @param reqWidth
     * @return
     */
    public static Bitmap scaleToWidth(Bitmap bm, int reqWidth) {
        if (bm == null) return null;
        if (reqWidth <= 0) return bm;
        if (bm.getWidth() > reqWidth && bm.getWidth() != 0) {
            // Height keeps the aspect ratio: 2000x1500 at reqWidth 1000 gives 1000*1500/2000 =
            // 750. Bitmaps no wider than reqWidth come back unchanged.
            final int reqHeight = reqWidth * bm.getHeight() / bm.getWidth();
            Bitmap t = Bitmap.createScaledBitmap(bm, reqWidth, reqHeight, true);
            // createScaledBitmap can return the same object, which must not be recycled; otherwise
            // the original is recycled and replaced.
            if (t != bm) {
                if (!bm.isRecycled()) bm.recycle();
                bm = t;
                System.gc();
            }
        }
        return bm;
    }

    /**
     * 旋转图片
     *
     * @param bm 为null时返回null
     * @param degree
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bm, int degree) {
        if (bm == null) return null;
        if (degree != 0) {
            Bitmap returnBm = null;
            try {
                Matrix m = new Matrix();
                m.postRotate(degree);
                // For 90 and 270 the width and height swap, so 400x300 becomes 300x400.
                returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
            } catch (Exception e) {
                // If the rotated copy can't be made, the original is returned unrotated and not
                // recycled.
                return bm;
            }
            try {
                if (!bm.isRecycled()) bm.recycle();
            } catch (Exception e) {
                return returnBm;
            }
            bm = returnBm;
        }
        return bm;
    }

    /**
     * 获取图片旋转角度
     *
     * @param path
     * @return
     */
    public static int readExifRotation(final String path) {
        if (TextUtils.isEmpty(path)) return 0;
        try {
            ExifInterface exifReader = new ExifInterface(path);
            int orientation = exifReader.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees; mirrored or other orientations give
            // 0, as does a read error.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    break;
            }
        } catch (IOException e) {

        }
        return 0;
    }

    /**
     * 保存bitmap到指定位置
     *
     * @param bitmap
     * @param dir
     * @param fileName
     * @param quality
     * @return
     * @throws IOException
     */
    public static File saveJpeg(Bitmap bitmap, File dir, String fileName, int quality)
            throws IOException {
        if (dir == null) return null;

        // Make sure dir exist.
        if (!dir.exists()) dir.mkdirs();

        // Out-of-range quality falls back to 100, so both -5 and 150 save at 100.
        quality = (quality < 0 || quality > 100) ? 100 : quality;
        File imageFile = new File(dir, fileName);

        // The finally block closes the stream on every path, including when compress fails and
        // null is returned.
        FileOutputStream fos = new FileOutputStream(imageFile);
        try {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                fos.flush();
            } else {
                return null;
            }
        } finally {
            fos.close();
        }
        return imageFile;
    }

    /**
     * 打开临时图片文件的输入流，文件不存在时返回null
     * @param context
     * @return
     * @throws FileNotFoundException
     */
    public static InputStream openTempInputStream(Context context)
            throws FileNotFoundException {
        File tempFile = ImageUtils.getTempFile();
        if (tempFile.exists()) {
            ContentResolver cr = context.getContentResolver();
            Uri uri = Uri.fromFile(tempFile);
            return cr.openInputStream(uri);
        }
        return null;
    }

    /**
     * A Uri in the intent is opened as a stream. Otherwise a bitmap in the "data" extra is
     * re-encoded as lossless PNG in memory and then recycled, so the caller must not draw it
     * again. Returns null when neither is present.
     */
    public static InputStream openIntentInputStream(Intent data, Context context)
            throws FileNotFoundException {
        if (data == null) return null;
        InputStream in = null;

        Uri u = data.getData();
        ContentResolver cr = context.getContentResolver();
        if (u != null) {
            in = cr.openInputStream(Uri.parse(u.toString()));
        } else {
            Bitmap bitmap = null;
            if (data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().getParcelable("data");
            }

            if (bitmap != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                in = new ByteArrayInputStream(bos.toByteArray());
                bitmap.recycle();
            }

        }
        return in;
    }

    public static File getTempFile() {
        return new File(getAppDir(), TMP_IMAGE_NAME);
    }


    public static File getAppDir() {
        final File appDir = new File(Environment.getExternalStorageDirectory()
                .toString()
                + APP_DIR_NAME + "/");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        return appDir;
    }

    /**
     * 返回临时图片文件，已存在的文件会先被删除。
     * 外部存储不可用时返回null。
     *
     * @return
     */
    public static File createTempFile() {
        File appDir;
        // Returns null unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            appDir = ImageUtils.getTempFile();
            appDir.mkdirs();
            if (appDir.exists()) {
                // Any existing entry at the temp path is removed, so the returned File names a
                // path with nothing there yet.
                appDir.delete();
            }
        } else {
            return null;
        }
        return appDir;
    }

    public static boolean deleteTempFile() {
        File tmpFile = ImageUtils.getTempFile();
        // true means a file was present, not that delete succeeded.
        if (tmpFile.exists()) {
            tmpFile.delete();
            return true;
        }
        return false;
    }

    /**
     * 可以用此方法读取结果Bitmap
     * 返回 extras 中的 Bitmap，data 为 null 时返回null
     */
    public static Bitmap getIntentBitmap(Intent data, BitmapFactory.Options factoryOptions,Context context) {
        ContentResolver cr = context.getContentResolver();
        if (data == null) return null;

        // Only the "data" extra is read, so a result delivered as a Uri gives null here.
        return data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");

    }

    public static Bitmap decodeIntentBitmap(Intent data, BitmapFactory.Options factoryOptions,Context context)
            throws IOException {
        if (data == null) return null;

        // A Uri takes precedence over the extras; its bytes are read in full before decoding.
        Uri u = data.getData();
        Bitmap bm = null;
        if (u != null) {
            InputStream in;
            ContentResolver cr = context.getContentResolver();
            in = cr.openInputStream(Uri.parse(u.toString()));

            byte[] bytes;
            try {
                bytes = readAllBytes(in);
            } finally {
                in.close();
            }
            // decodeBytes sets inSampleSize to 4 on the caller's options, so a 4000x3000 image
            // decodes to about 1000x750, and the options keep that value afterwards.
            bm = decodeBytes(bytes, factoryOptions);

        } else if (data.getExtras() != null) {
            bm = (Bitmap) data.getExtras().getParcelable("data");
        }
        return bm;
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        byte[] buff = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len = -1;
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while ((len = in.read(buff)) != -1) {
            bos.write(buff, 0, len);
        }
        byte[] resultBytes = bos.toByteArray();
        bos.close();
        // The input is closed here too, so callers get their stream back closed.
        in.close();
        return resultBytes;
    }


    private static Bitmap decodeBytes(byte[] data, BitmapFactory.Options factoryOptions) {
        Bitmap bm = null;

        if (data != null) {
            factoryOptions.inSampleSize = 4;
            bm = BitmapFactory.decodeByteArray(data, 0, data.length, factoryOptions);
        }
        return bm;
    }


    /**
     * 将图片缓存到 cache 目录下的文件
     *
     * @param context
     * @param cachedFileName
     */
    public static void saveCachedBitmap(final Context context,final String cachedFileName,Bitmap bitmap){
        // Hashing turns any name, such as a URL, into a fixed-length hex file name with no path
        // separators.
        File file = cacheFile(context, md5Hex(cachedFileName));
        // An existing entry is kept as is and the new bitmap is not written.
        if (!file.exists()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // compress reports a write error by returning false, not by throwing.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
                fos.close();
            } catch (IOException e) {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e1) {
                    }
                }
                // A failed write removes the partial file, so no half-written entry stays in the
                // cache.
                file.delete();
            }
        }
    }

    /**
     * 缓存的图片存在，则给出文件
     *
     * @param context
     * @param cachedFileName
     * @return
     */
    public static File getCachedFile(Context context, String cachedFileName) {
        if (context == null || cachedFileName == null) return null;
        File file = cacheFile(context, md5Hex(cachedFileName));

        if (!file.exists()) return null;
        return file;
    }

    /**
     * 读取缓存的图片
     *
     * @param context
     * @param cachedFileName
     * @return
     */
    public static Bitmap loadCachedBitmap(Context context, String cachedFileName) {
        File file = cacheFile(context, md5Hex(cachedFileName));

        // Returns null when nothing is cached; a present file is decoded at full size.
        if (!file.exists()) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    private static File cacheFile(Context context, String hex) {
        return new File(context.getCacheDir(), hex);
    }

    public static String md5Hex(String s) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            return new String(toHex(md5.digest()));
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the decimal hashCode is used instead, which may start with
            // '-'.
            return String.valueOf(s.hashCode());
        }
    }

    private static String toHex(byte[] data) {
        StringBuilder hex = new StringBuilder();


        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF maps a negative byte to 0..255, so -1 gives "ff". A single digit
            // such as "a" is padded to "0a", which makes MD5 output 32 characters.
            String add = Integer.toHexString(0xFF & data[i]);
            if (add.length() == 1) hex.append('0');
            hex.append(add);
        }

        return hex.toString();
    }

}
