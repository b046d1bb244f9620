/*
 * Queries the device's external MediaStore images and turns each row into a PhotoData record
 * grouped by folder. scanAll does a full pass, newest first, and fills one collection per
 * requested minimum size. scanIncrease fetches only rows whose id is above a given id, oldest
 * first. Both return the largest id seen, so that value can be passed to the next scanIncrease.
 * scanLimit filters an already built collection by size without touching the store. Dimensions
 * come from the row's width and height columns on Jelly Bean and later, and otherwise from a
 * bounds-only decode of the file.
 */
package com.brivazo.remote.photo;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageScanHelper {

    /**
     * Folder key used for an image whose parent path is empty.
     */
    public static final String NO_FOLDER = "image_no_folder";

    /**
     * Each entry of resultData gets the image under its folder only when the image is strictly
     * wider and taller than that key's width and height, so one image may land in several
     * collections. Returns 0 when the query fails or finds nothing, and otherwise the highest _ID
     * seen. An exception mid-scan still returns the highest id reached so far.
     */
    static int scanAll(Context context, HashMap<PhotoServiceRemote.PhotoKey, RemoteCollectionData> resultData ) {
        Cursor mCursor = null;
        int lastId = 0;
        try {
            try {
                mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                        null, null,
                        MediaStore.Images.Media.DATE_ADDED + " desc");
            } catch (NoSuchFieldError e) {
                // the media store query is unusable here, report no images
                return 0;
            }
            if (mCursor == null) {
                return 0;
            }
            if (mCursor.getCount() <= 0) {
                return 0;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the size without allocating pixels, and this one options
            // object is reused for every row.
            options.inJustDecodeBounds = true;
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                int id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media._ID));
                if(id > lastId){
                    lastId = id;
                }

                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // Rows whose file is gone or whose path begins with a dot are skipped, but
                    // their id has already counted toward lastId above.
                    if (!file.exists() || path.startsWith(".")) {

                    } else {
                        File parentFile = file.getParentFile();

                        String folder = parentFile.getAbsolutePath();
                        if (TextUtils.isEmpty(folder)) {
                            folder = NO_FOLDER;
                        }

                        int[] size = getImageDimension(path, mCursor, options);

                        Set<Map.Entry<PhotoServiceRemote.PhotoKey, RemoteCollectionData>> mapEntrySet = resultData.entrySet();
                        for(Map.Entry<PhotoServiceRemote.PhotoKey, RemoteCollectionData> entry : mapEntrySet){
                            PhotoServiceRemote.PhotoKey photoKey = entry.getKey();
                            RemoteCollectionData collectionData = entry.getValue();
                            // The comparison is strict: for a 100x100 key, a 100x200 image is left
                            // out while a 101x101 image is added.
                            if (size[0] > photoKey.width && size[1] > photoKey.height) {
                                if (!collectionData.containsKey(folder)) {
                                    collectionData.put(folder, new ArrayList<PhotoData>());
                                }
                                collectionData.get(folder).add(new PhotoData(path, size[0], size[1], id));
                            }
                        }
                    }
                }
                mCursor.moveToNext();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return lastId;
    }

    /**
     * The id filter and ascending date order return only images added after lastId, oldest first.
     * Each usable row is appended to result with no folder grouping, no size filter and no
     * file-existence check. Returns lastId unchanged if nothing newer exists.
     */
    static int scanIncrease(Context context, int lastId, List<PhotoData> result){
        Cursor cursor = null;
        try {
            try {
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                        MediaStore.Images.Media._ID + " > " + lastId, null,
                        MediaStore.Images.Media.DATE_ADDED + " asc");
            } catch (NoSuchFieldError e) {
                // the media store query is unusable here, keep the last id
                return lastId;
            }
            if (cursor == null || cursor.getCount() == 0) {
                return lastId;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                if (id > lastId) {
                    lastId = id;
                }
                if (!TextUtils.isEmpty(path) && !path.startsWith(".")) {
                    int[] size = getImageDimension(path, cursor, options);
                    result.add(new PhotoData(path, size[0], size[1], id));
                }
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lastId;
    }

    /**
     * Builds a new collection that holds, per folder, only the photos strictly larger than width
     * by height. Folders left empty are dropped, and a null or empty input yields an empty
     * collection. The PhotoData objects are shared with the input.
     */
    static RemoteCollectionData scanLimit(RemoteCollectionData data, int width, int height){
        if(data == null || data.size() == 0){
            return new RemoteCollectionData();
        }
        RemoteCollectionData collectionData = new RemoteCollectionData();
        Set<Map.Entry<String, ArrayList<PhotoData>>> mapEntrySet = data.entrySet();
        for(Map.Entry<String, ArrayList<PhotoData>> entry : mapEntrySet){
            String folder = entry.getKey();
            ArrayList<PhotoData> arrayList = entry.getValue();

            ArrayList<PhotoData> photoDataArrayList = new ArrayList<PhotoData>(0);
            for(PhotoData photoData : arrayList){
                if(photoData.width > width && photoData.height > height){
                    photoDataArrayList.add(photoData);
                }
            }
            if(photoDataArrayList.size() > 0){
                collectionData.put(folder, photoDataArrayList);
            }
        }
        return collectionData;
    }

    /**
     * Returns {width, height}, read from the cursor's current row or decoded from the file at
     * path.
     */
    private static int[] getImageDimension(String path, Cursor cursor, BitmapFactory.Options options){
        int[] res = new int[2];
        //需要获得图片的尺寸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            res[0] = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
            res[1] = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
        } else {
            BitmapFactory.decodeFile(path, options);
            res[0] = options.outWidth;
            res[1] = options.outHeight;
        }
        return res;
    }
}
