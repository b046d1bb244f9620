/*
 * Queries the MediaStore for external images, newest first, and groups the paths of existing
 * images larger than 50 pixels on each side under a key built from their last two folder names.
 * getAlbumName turns such a key into a display name, and makeSystemScan asks the media scanner to
 * index one file so it can appear in later queries.
 */
package com.brivazo.transformer.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ImageScanHelper
 * Description:图片扫描实现
 */
public class ImageScanHelper {
    public static final String NO_FOLDER = "image_no_folder";

    public static Map<String, List<String>> scan(Context context, String cropImgDir) {
        Cursor cursor = null;
        Map<String, List<String>> imageFileNames = new HashMap<String, List<String>>();
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] {
                            MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.ORIENTATION
                    }, null, null, MediaStore.Images.Media.DATE_ADDED + " desc");
            // Null means the query failed or found no images; if an exception is thrown partway
            // through, the map built so far is returned instead.
            if (cursor == null) {
                return null;
            }

            if (cursor.getCount() <= 0) {
                cursor.close();
                return null;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Paths containing cropImgDir are skipped, which keeps images under that directory
                // out of the albums.
                if (!TextUtils.isEmpty(path) && !path.contains(cropImgDir) && new File(path).exists() && !path.startsWith(".")) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, opts);
                    // This is a bounds-only decode, so files that do not decode and images of 50
                    // pixels or less on a side are dropped.
                    if (opts.outWidth > 50 && opts.outHeight > 50) {
                        String[] imgPathArr = path.split(File.separator);
                        String folderKey = NO_FOLDER;
                        if (imgPathArr.length > 2) {
                            // For /storage/emulated/0/DCIM/Camera/a.jpg the key is "DCIM/Camera";
                            // using two levels keeps folders with the same name under different
                            // parents apart.
                            folderKey = imgPathArr[imgPathArr.length - 3]
                                    + File.separator + imgPathArr[imgPathArr.length - 2];
                        } else if (imgPathArr.length > 1) {
                            // A path like "dir/a.jpg" gives "dir"; a bare file name keeps
                            // NO_FOLDER.
                            folderKey = imgPathArr[imgPathArr.length - 2];
                        }
                        if (!imageFileNames.containsKey(folderKey)) {
                            imageFileNames.put(folderKey, new ArrayList<String>());
                        }
                        imageFileNames.get(folderKey).add(path);
                    }
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imageFileNames;
    }

    public static void makeSystemScan(File file, Context context) {
        // No MIME types and no callback are given, so the scanner works out the type itself and
        // reports nothing back.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.toString()},
                null, null);
    }

    public static String getAlbumName(String key) {
        String name = "";
        if (!TextUtils.isEmpty(key)) {
            if (NO_FOLDER.equals(key)) {
                name = "";
            } else {
                String[] arr = key.split(File.separator);
                // The last segment is used, so "DCIM/Camera" becomes "Camera"; NO_FOLDER and empty
                // keys give an empty name.
                name = arr[arr.length - 1];
            }
        }
        return name;
    }

}
