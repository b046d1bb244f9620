/*
 * Loads, scales, orients, saves and deletes images on disk and in the system gallery. The sized
 * getDiskBitmapSync first reads the bounds through getImageDimension, which swaps them for rotated
 * EXIF orientations. It then picks a power-of-two sample size with calculateInSampleSize, decodes
 * the file, and redraws it through getTransformMatrix so the result is flipped or rotated upright
 * and scaled to the requested size. getDiskBatBitmap reads the raw format of ImageBatFileHelper
 * and scales it uniformly to a width. save and saveImageToGallery write bitmaps out, and
 * getFilePathByContentResolver maps a gallery URI back to a file path. Most decoding failures,
 * OutOfMemoryError included, end as null.
 */
package com.brivazo.transformersdk.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageOperatorInternal {
    /**
     * 同步加载磁盘图片
     *
     * @param imagePath 图片路径
     * @param context 上下文
     * @return Bitmap
     */
    public static Bitmap getDiskBitmapSync(String imagePath, Context context) {

        Bitmap bmp = null;
        try {
            // Picasso's get() blocks until the image is loaded, so this has to run off the main
            // thread.
            bmp = Picasso.with(TSAppUtil.application)
                    .load(imagePath)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {}

        return bmp;
    }

    /**
     * 读取本地大图文件，按照指定宽度缩放图片
     * @param imagePath 图片路径
     * @param reqWidth 宽度
     * @return Bitmap
     */
    public static Bitmap getDiskBatBitmap(String imagePath, int reqWidth) {
        Bitmap bitmap = null;
        
        bitmap = ImageBatFileHelper.loadImageBatFile(imagePath, null);
        if (null != bitmap) {
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            // 计算缩放比例
            float scaleWidth = ((float) reqWidth) / imageWidth;

            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            // 截取图片
            try {
                // filter=false scales without smoothing; an exception or an out-of-memory error
                // while scaling makes the whole result null.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, false);
            } catch (Exception e) {
                bitmap = null;
            } catch (OutOfMemoryError e) {
                bitmap = null;
            }
        }
        
        return bitmap;
    }

    /**
     * 同步加载磁盘图片，按请求尺寸采样并处理exif方向
     *
     * @param imagePath 图片路径
     * @param reqWidth  请求的图片宽度
     * @param reqHeight 请求的图片高度
     * @param context 上下文
     * @return Bitmap
     */
    public static Bitmap getDiskBitmapSync(String imagePath, int reqWidth, int reqHeight, Context context) {
        Bitmap bmp = null;
        Bitmap bmpCalculate = null;
        // When the file is missing, bmpCalculate stays null and the method returns null.
        if (new File(imagePath).exists()) {
            final int[] destDemension = new int[2];
            getImageDimension(imagePath, destDemension);
            // A zero or negative size means the file could not be decoded; BitmapFactory reports
            // -1 then.
            if (destDemension[0] < 1 || destDemension[1] < 1) {
                return null;
            }

            // 计算采样率
            int sampleSize = calculateInSampleSize(destDemension[0], destDemension[1], reqWidth, reqHeight);

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                // inSampleSize divides each decoded dimension by the sample size, which limits
                // memory before the final transform.
                bmpCalculate = BitmapFactory.decodeFile(imagePath, options);
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
            }
        }

        if (null != bmpCalculate && bmpCalculate.getWidth() > 0 && bmpCalculate.getHeight() > 0) {
            final int width = bmpCalculate.getWidth();
            final int height = bmpCalculate.getHeight();
            int orientation = getExifOrientation(imagePath);
            // width and height are the decoded dimensions in stored orientation; the matrix both
            // orients the image and stretches it to reqWidth x reqHeight.
            Matrix transformMatrix = getTransformMatrix(width, height, orientation, reqWidth, reqHeight);

            // 处理旋转
            try {
                // filter=true smooths the scaled pixels; any failure here leaves bmp null.
                bmp = Bitmap.createBitmap(bmpCalculate, 0, 0, bmpCalculate.getWidth(),
                        bmpCalculate.getHeight(), transformMatrix, true);
            } catch (Exception e) {} catch (OutOfMemoryError e) {}

        }
        return bmp;
    }
    
    /**
     * 获得图片的尺寸 (width, height)，已按exif方向调整
     * 
     * @param imagePath 图片路径
     * @param destDemension 输出的int[2]
     */
    public static void getImageDimension(String imagePath, int[] destDemension) {
        // A null path zeroes the output when an array is given; a null array returns without doing
        // anything.
        if (null == imagePath || null == destDemension) {
            if (null != destDemension) {
                destDemension[0] = 0;
                destDemension[1] = 0;
            }
            return;
        }

        if (new File(imagePath).exists()) {
            // 取得图片大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // allocated.
            BitmapFactory.decodeFile(imagePath, options);

            // The four rotated orientations swap the sizes; for example, a 4000x3000 file tagged
            // ROTATE_90 is reported as 3000x4000.
            if (isRotatedOrientation(getExifOrientation(imagePath))) {
                destDemension[0] = options.outHeight;
                destDemension[1] = options.outWidth;
            } else {
                destDemension[0] = options.outWidth;
                destDemension[1] = options.outHeight;
            }
        } else {
            destDemension[0] = 0;
            destDemension[1] = 0;
        }
    }

    /**
     * Returns 1 when the image already fits, otherwise the largest power of two that keeps both
     * half-dimensions above their limits; for example, 4000x3000 with 1000x1000 limits gives
     * halves of 2000 and 1500, which gives 2, because 1500/2=750 is not above 1000.
     */
    public static int calculateInSampleSize(int dsWidth, int dsHeight, int widthLimit, int heightLimit) {
        if (dsWidth <= widthLimit && dsHeight <= heightLimit) {
            return 1;
        }

        int inSampleSize = 1;
        try {
            final int halfHeight = dsHeight / 2;
            final int halfWidth = dsWidth / 2;

            // The loop stops as soon as either axis would reach its limit, so the decoded image
            // may still be larger than the limit on one axis, as 2000x1500 is in the example
            // above.
            while ((halfHeight / inSampleSize) > heightLimit && (halfWidth / inSampleSize) > widthLimit) {
                inSampleSize *= 2;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return inSampleSize;
    }

    /**
     * 将Bitmap按指定格式保存至参数指定路径
     *
     * @param cacheName 文件名
     * @param bitmap    要保存的Bitmap
     * @param dirPath   要保存位置的路径
     * @return 保存后的文件路径
     */
    public static String save(String cacheName, Bitmap bitmap,
                              String dirPath, Bitmap.CompressFormat format) {
        if (TextUtils.isEmpty(cacheName) || TextUtils.isEmpty(dirPath) || bitmap == null) {
            return null;
        }

        // dirPath is joined to the name with no separator, so it must end with one, as in
        // "/cache/" + "a.png".
        File target = new File(dirPath + cacheName);
        target.getParentFile().mkdirs();
        // 创建文件输出流
        FileOutputStream fos = null;
        boolean rst = false;
        try {
            fos = new FileOutputStream(target);
            // 将Bitmap按指定格式压缩,质量为100%存储
            rst = bitmap.compress(format, 100, fos);
            if (!rst) {
                // A file that was opened but not fully encoded is removed, so a null return leaves
                // no partial file behind.
                target.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The absolute path is returned only when compress reported success.
        return rst ? target.getAbsolutePath() : null;
    }

    public static void makeSystemScan(File file, Context context) {
        // The media scanner indexes the file so gallery apps can see it; no MIME type or
        // completion callback is given.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.toString()},
                null, null);
    }

    /**
     * 读取照片图片的exif方向
     * 
     * @param path 路径
     * @return exif方向值，路径为空时为0
     */
    public static int getExifOrientation(String path) {
        // Used when the tag is absent; it is also returned when the EXIF data cannot be read.
        int orientation = ExifInterface.ORIENTATION_NORMAL;

        if (TextUtils.isEmpty(path)) {
            // An empty path gives UNDEFINED, not NORMAL, and so matches no case in
            // getTransformMatrix.
            return ExifInterface.ORIENTATION_UNDEFINED;
        }

        // 取得横向拍照的Tag
        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return orientation;
    }

    /**
     * True for the four EXIF orientations whose upright image swaps width and height.
     */
    private static boolean isRotatedOrientation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return true;

            default:
                break;
        }

        return false;
    }

    /**
     * 获得照片进行翻转的函数
     * 
     * @param width 宽度
     * @param height 高度
     * @param orientation 角度
     * @param reqWidth 请求宽度
     * @param reqHeight 请求高度
     * @return 需要翻转的矩阵
     */
    @SuppressWarnings("deprecation")
    private static Matrix getTransformMatrix(int width, int height, int orientation, int reqWidth, int reqHeight) {
        // The flip or rotation is set first, and the scale below is appended after it, so the
        // scale factors apply in the axes of the output.
        Matrix matrix = new Matrix();

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                break;

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;

            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;

            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;

            default:
                break;
        }

        // The swap makes the scale below divide reqWidth by the on-screen width in both cases.
        // Upright: a 2000x1500 bitmap with a 1000x750 request scales by 1000/2000 and 750/1500.
        // Rotated: a 2000x1500 bitmap turned 90 degrees is 1500 wide, so it scales by
        // reqWidth/1500 and reqHeight/2000.
        if (!isRotatedOrientation(orientation)) {
            // 缩放到合适的比率
            int temp = height;
            height = width;
            width = temp;
        }

        // The two factors are independent, so the output is stretched to about reqWidth x
        // reqHeight even when the aspect ratios differ.
        matrix.postScale(((float) reqWidth) / height, ((float) reqHeight) / width);

        return matrix;
    }

    // 在后台线程删除指定目录下的文件
    public static void deleteFileByDir(final String[] dirs) {
        // A null array is ignored; null or empty entries are skipped inside the loop.
        if (null == dirs) {
            return;
        }

        // Deletion runs on a new thread and the method returns at once, with no result or
        // completion signal.
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    for (int i = 0; i < dirs.length; i++) {
                        String dir = dirs[i];
                        if (TextUtils.isEmpty(dir)) {
                            continue;
                        }

                        File path = new File(dir);
                        if (path.exists()) {
                            // 遍历文件夹并且删除文件
                            File[] files = path.listFiles();
                            // listFiles returns null when the path is not a directory or cannot be
                            // read.
                            if (null == files) {
                                continue;
                            }

                            for (int j = 0; j < files.length; j++) {
                                TDebug.debug("mogufile", "删除文件：" + files[j].getAbsolutePath());
                                // Only direct children are deleted; File.delete fails on a
                                // non-empty subdirectory, and the result is ignored.
                                files[j].delete();
                            }
                        }
                    }

                } catch (Exception e) {
                    // An exception stops the loop, so the remaining directories are not processed.
                    TDebug.error("delete brivazo file error", e.getLocalizedMessage());
                }
            }
        }).start();

    }

    /**
     * 保存图片到系统图库
     * 
     * @param bitmap 要保存的图片
     */
    public static boolean saveImageToGallery(Context context,String title, Bitmap bitmap,String description) {
        //插入图库
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, description);

        // insertImage returns the new content URI as a string, or null on failure; the URI is
        // turned into a file path so the scan broadcast can name the file.
        if(url != null){
            //get the file path
            String filePath = getFilePathByContentResolver(context, Uri.parse(url));
            if(filePath != null){
                //update file
                Intent upDateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath)));
                // true is returned only when both the insert and the path lookup succeeded.
                context.sendBroadcast(upDateIntent);
                return true;
            }
        }

        return false;
    }

    public static String getFilePathByContentResolver(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        // A null cursor throws IllegalArgumentException rather than returning null, and that
        // exception also reaches callers of saveImageToGallery.
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        String filePath = null;
        if (null == c) {
            throw new IllegalArgumentException("Query on " + uri + " returns null result.");
        }
        try {
            // A path is read only when exactly one row matches; getColumnIndexOrThrow throws if
            // the DATA column is absent.
            if ((c.getCount() == 1) && c.moveToFirst()) {
                filePath = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } finally {
            // The cursor is closed even when the column lookup throws.
            c.close();
        }
        return filePath;
    }
}
