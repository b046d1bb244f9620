/*
 * Queries the media store for images on external storage, newest first, and groups the usable ones
 * into a map from a folder key to a list of paths; it also offers a one-file media scanner
 * request. A row is skipped when its path is empty, contains the exclude string, does not exist on
 * disk or starts with a dot. Only images larger than 50 pixels in both dimensions are kept, and
 * the size is read from bounds without decoding any pixels.
 */
package com.brivazo.transformer.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageScanHelper {
    /**
     * Key used when a path has no folder segment that can be taken from its split.
     */
    public static final String NO_FOLDER = "image_no_folder";

    /**
     * Requests a scan using the application context, with no MIME type and no callback; the call
     * returns without waiting for the scan.
     */
    public static void makeSystemScan(File file, Context context) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.toString()}, null, null);
    }

    /**
     * Returns null when the query gives no cursor or no rows; if an exception is thrown mid-scan,
     * the map filled so far is returned.
     */
    public static Map<String, List<String>> scan(Context context, String exclude) {
        Cursor c = null;
        Map<String, List<String>> retVal = new HashMap<String, List<String>>();
        try {
            String[] projection = new String[]{
                    Media.DATA, Media._ID, Media.ORIENTATION
            };
            c = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    Media.DATE_ADDED + " desc");
            if (c == null)
                return null;
            if (c.getCount() > 0) {
                c.moveToFirst();

                while (!c.isAfterLast()) {
                    String path = c.getString(c.getColumnIndex(Media.DATA));
                    if (!TextUtils.isEmpty(path)) {
                        // This is a substring match, so a path containing exclude anywhere in it
                        // is skipped.
                        if (path.contains(exclude)) {
                            c.moveToNext();
                            continue;
                        }
                    } else {
                        c.moveToNext();
                        continue;
                    }
                    File f = new File(path);
                    if (!f.exists() || path.startsWith(".")) {
                        c.moveToNext();
                        continue;
                    }
                    BitmapFactory.Options opts = new BitmapFactory.Options(); // 构造
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, opts);
                    // With inJustDecodeBounds set, only outWidth and outHeight are filled; a file
                    // that cannot be decoded leaves them at -1 and is dropped here.
                    if (opts.outWidth > 50 && opts.outHeight > 50) {
                        String[] temp = path.split(File.separator);
                        String folder = NO_FOLDER;
                        // The key is the last two folder names: "/sdcard/DCIM/Camera/a.jpg" splits
                        // into "", "sdcard", "DCIM", "Camera", "a.jpg", which gives "DCIM/Camera".
                        // A two-part path such as "dir/a.jpg" gives "dir".
                        if (temp.length > 2) {
                            String[] node = new String[2];
                            node[0] = temp[temp.length - 3];
                            node[1] = temp[temp.length - 2];
                            folder = node[0] + File.separator + node[1];
                        } else if (temp.length > 1)
                            folder = temp[temp.length - 2];

                        if (!retVal.containsKey(folder)) {
                            List<String> list = new ArrayList<String>();
                            list.add(path);
                            retVal.put(folder, list);
                        } else {
                            retVal.get(folder).add(path);
                        }
                    }
                    c.moveToNext();
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return retVal;
    }
}
