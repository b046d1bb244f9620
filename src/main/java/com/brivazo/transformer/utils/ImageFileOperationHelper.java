/*
 * Static file helpers for saved images. They re-encode an image into a save folder as a
 * full-quality JPEG, delete named files under a prefix while notifying the media scanner, empty a
 * cache folder, and copy one file to another in chunks. Failure is reported through a null or
 * false result, and a caught IOException is printed instead of being thrown.
 */
package com.brivazo.transformer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.brivazo.transformersdk.util.ImageOperatorInternal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileOperationHelper {

    /**
     * Behaves the same as the five-argument overload, called with a null search id and a null
     * typeface.
     */
    public static String moveToSaveFolder(String sourceImageFile, Context context, String saveFolder) {
        return moveToSaveFolder(sourceImageFile, context, saveFolder, null, null);
    }

    /**
     * Returns the absolute path of the new JPEG, or null when the source file does not exist or
     * the compression did not succeed.
     */
    public static String moveToSaveFolder(String sourceImageFile, Context context, String saveFolder, String searchId, Typeface bmpTypeface) {
        //移动到指定的文件夹
        String nResult = null;
        File sourceFile = new File(sourceImageFile);
        if (sourceFile.exists()) {
            // The name is saveFolder plus the current milliseconds plus .jpg, with no separator
            // added, so saveFolder must end with one; for example "/sdcard/out/" and 12345 give
            // "/sdcard/out/12345.jpg".
            File destFile = new File(saveFolder + System.currentTimeMillis() + ".jpg");
            // The mkdirs result is ignored, so if the folder cannot be created the failure shows
            // up when the stream below fails to open.
            destFile.getParentFile().mkdirs();
            FileOutputStream fos = null;
            boolean success = false;
            try {
                Bitmap bitmap = ImageOperatorInternal.getDiskBitmapSync(sourceImageFile, context.getApplicationContext());
                fos = new FileOutputStream(destFile);
                // The source is decoded through the SDK and written as a JPEG at quality 100; on
                // success the media scanner is told about the new file, and otherwise the partly
                // written file is deleted.
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (success)
                    ImageOperatorInternal.makeSystemScan(destFile, context);
                else
                    destFile.delete();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // success stays false when an IOException was thrown, so a path is returned only after
            // compress reported success.
            if (success)
                nResult = destFile.getAbsolutePath();
        }

        return nResult;
    }

    /**
     * Each name is joined to pathPrefix with a separator; an existing file is deleted and then
     * scanned so the media store drops it, and a missing file is skipped silently.
     */
    public static void deleteMixedFile(Context context, String pathPrefix, String... paths) {
        for (String p : paths) {
            File f = new File(pathPrefix + File.separator + p);
            if (f.exists()) {
                f.delete();
                ImageOperatorInternal.makeSystemScan(f, context);
            }
        }
    }

    public static void deleteCropCacheFolder(String cropCacheFolder) {
        File cache = new File(cropCacheFolder);
        if (cache.exists()) {
            String[] list = cache.list();
            if (list != null && list.length > 0) {
                for (String one : list) {
                    // Names are appended with no separator, so cropCacheFolder must end with one;
                    // only the direct children are deleted and the folder itself is kept.
                    File temp = new File(cropCacheFolder + one);
                    temp.delete();
                }
            }
        }
    }

    /**
     * Returns true only when the whole source was read and written without an IOException; a
     * missing source returns false and leaves target untouched.
     */
    public static boolean copyFile(File source, File target) {
        boolean ok = false;
        if (source.exists()) {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(source);
                // Any existing target is removed only after the source has opened, so a source
                // that cannot be opened leaves target intact.
                target.delete();
                out = new FileOutputStream(target);
                int len;
                // 缓冲区:
                byte[] buffer = new byte[2048];
                // Copies in chunks of 2048 bytes until read returns -1 at the end of the stream,
                // and writes only the len bytes that were actually read.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                ok = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        // Flushing before close pushes out any buffered bytes; ok has already been
                        // decided by this point, so an error while closing does not change the
                        // result.
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ok;
    }
}
