/*
 * Turns photo data grouped by folder path into album buckets for a picker, and reads image
 * thumbnails, single image paths and audio albums from the MediaStore. One lazily created instance
 * holds the ContentResolver taken from the app context, plus shared state: the latest thumbnail
 * map, the latest audio album list, and a target bucket and selection map that callers set and
 * read through it. getImagesBucketListFromMap first reloads the thumbnail map, then joins each
 * PhotoData's rawID against it. Each query closes its cursor in a finally block, and a failure is
 * printed and yields null or leaves the field unchanged.
 */
package com.jalvatro.module.im.ui.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.brivazo.remote.photo.PhotoData;
import com.jalvatro.module.im.biz.entity.AlbumImageBucket;
import com.jalvatro.module.im.biz.entity.AlbumImageItem;
import com.jalvatro.module.im.sdk.APPEntrance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumHelper {

    private static final String TAG = "AlbumHelper";

    /**
     * Marked volatile so the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile AlbumHelper mInstance = null;

    private Context mContext = null;
    /**
     * Stays null if APPEntrance has no context yet; every query then throws inside its try block,
     * so the query methods fall back to their null results.
     */
    private ContentResolver mContentResolver = null;

    // 缩略图列表
    private Map<String, String> mThumbnailList = new HashMap<String, String>();
    // 专辑列表
    private List<HashMap<String, String>> mAlbumList = new ArrayList<HashMap<String, String>>();


    /**
     * Handoff state that screens set and read through the singleton; the setters store the
     * caller's objects, so both sides share them.
     */
    private AlbumImageBucket mTargetAlbumImageBucket = null;
    private Map<Integer, AlbumImageItem> mSelectAlbumImageMap = null;

    /**
     * Checks once without the lock for speed, then again inside the lock so two racing threads
     * cannot each create an instance.
     */
    public static AlbumHelper getInstance() {
        if (mInstance == null) {
            synchronized (AlbumHelper.class) {
                if (mInstance == null) {
                    mInstance = new AlbumHelper();
                }
            }
        }
        return mInstance;
    }

    private AlbumHelper() {
        Context context = APPEntrance.getInstance().getContext();
        if (context != null) {
            mContext = context;
            mContentResolver = mContext.getContentResolver();
        }
    }

    /**
     * Returns null when mapImages is null or the thumbnail query failed; otherwise returns one
     * bucket per map entry, in the map's entry-set iteration order.
     */
    public List<AlbumImageBucket> getImagesBucketListFromMap(Map<String, List<PhotoData>> mapImages) {
        List<AlbumImageBucket> mImagesBucketList = null;

        if (mapImages != null) {
            // 获取媒体库图片缩略图列表
            mThumbnailList = getThumbnailList();

            if (mThumbnailList != null) {
                mImagesBucketList = new ArrayList<AlbumImageBucket>();
                // 构造图片集合
                for (Map.Entry<String, List<PhotoData>> entry : mapImages.entrySet()) {
                    String bucketPath = entry.getKey();
                    List<PhotoData> imageLists = (ArrayList<PhotoData>) entry.getValue();
                    AlbumImageBucket item = new AlbumImageBucket();

                    try {
                        // Keeps the text after the last '/', for example "/sdcard/DCIM/Camera"
                        // gives "Camera"; a key with no '/' is kept whole because lastIndexOf
                        // returns -1. A null key throws, which sets an empty name.
                        item.bucketName = bucketPath.substring(bucketPath.lastIndexOf('/') + 1, bucketPath.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                        item.bucketName = "";
                    }

                    item.imageList = new ArrayList<AlbumImageItem>();
                    // The count equals the number of PhotoData entries, one per item added below.
                    item.count = imageLists.size();

                    for (PhotoData photoData : imageLists) {
                        // Turned into a decimal string so it matches the thumbnail map keys, which
                        // are written as "" + image_id; a rawID of 42 looks up "42".
                        String imageId = String.valueOf(photoData.rawID);

                        AlbumImageItem imageItem = new AlbumImageItem();
                        imageItem.setImageId(imageId);
                        imageItem.setImagePath(photoData.path);
                        // An image with no thumbnail row gets a null thumbnail path.
                        imageItem.setThumbnailPath(mThumbnailList.get(imageId));

                        item.imageList.add(imageItem);

                    }

                    mImagesBucketList.add(item);
                }
            }
        }

        return mImagesBucketList;
    }

    /**
     * Maps each image id to its thumbnail file path. An empty table gives an empty map, and a
     * failed query or a null cursor gives null.
     */
    public Map<String, String> getThumbnailList() {
        Map<String, String> thumbnailList = null;
        // 获取媒体库图片缩略图列表
        Cursor cursor = null;
        String[] thumbnailColumns = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};

        try {
            cursor = mContentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailColumns, null, null, null);
            thumbnailList = getThumbnailColumnData(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return thumbnailList;
    }

    /**
     * Reads the column indexes once, before the loop, rather than on every row.
     */
    private Map<String, String> getThumbnailColumnData(Cursor cur) {
        Map<String, String> mapImage = null;
        if (cur != null) {
            try {
                Map<String, String> thumbnails = new HashMap<String, String>();

                // If the cursor has no rows, this check fails and the result is an empty map, not
                // null.
                if (cur.moveToFirst()) {
                    int _id;
                    int image_id;
                    String image_path;
                    int _idColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails._ID);
                    int image_idColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                    int dataColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                    do {
                        _id = cur.getInt(_idColumn);
                        image_id = cur.getInt(image_idColumn);
                        image_path = cur.getString(dataColumn);

                        // If two thumbnail rows share an image id, the later row overwrites the
                        // earlier one.
                        thumbnails.put("" + image_id, image_path);
                    } while (cur.moveToNext());
                }
                mapImage = thumbnails;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mapImage;
    }

    /**
     * A null cursor stores null in mAlbumList, while an exception thrown by the query leaves the
     * previous list in place.
     */
    public void getOriginalAlbumList() {
        String[] projection = new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.ALBUM_KEY, MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.NUMBER_OF_SONGS};

        Cursor cur = null;
        try {
            cur = mContentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection, null, null, null);
            mAlbumList = getAlbumColumnData(cur);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Each row becomes a map with the keys "_id", "album", "albumArt", "albumKey", "artist" and
     * "numOfSongs". Numbers are stored as strings, so 12 songs is stored as "12".
     */
    private List<HashMap<String, String>> getAlbumColumnData(Cursor cur) {
        List<HashMap<String, String>> listAlbum = null;
        if (cur != null) {
            try {
                listAlbum = new ArrayList<HashMap<String, String>>();
                int _id;
                String album;
                String album_art;
                String album_key;
                String artist;
                int numOfSongs;

                if (cur.moveToFirst()) {
                    int _idColumn = cur.getColumnIndex(MediaStore.Audio.Albums._ID);
                    int albumColumn = cur.getColumnIndex(MediaStore.Audio.Albums.ALBUM);
                    int album_artColumn = cur.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
                    int album_keyColumn = cur.getColumnIndex(MediaStore.Audio.Albums.ALBUM_KEY);
                    int artistColumn = cur.getColumnIndex(MediaStore.Audio.Albums.ARTIST);
                    int numsongsColumn = cur.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS);

                    do {
                        _id = cur.getInt(_idColumn);
                        album = cur.getString(albumColumn);
                        album_art = cur.getString(album_artColumn);
                        album_key = cur.getString(album_keyColumn);
                        artist = cur.getString(artistColumn);
                        numOfSongs = cur.getInt(numsongsColumn);

                        HashMap<String, String> albumInfo = new HashMap<String, String>();
                        albumInfo.put("_id", _id + "");
                        albumInfo.put("album", album);
                        albumInfo.put("albumArt", album_art);
                        albumInfo.put("albumKey", album_key);
                        albumInfo.put("artist", artist);
                        albumInfo.put("numOfSongs", numOfSongs + "");
                        listAlbum.add(albumInfo);
                    } while (cur.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure part-way through throws away the rows read so far rather than
                // returning a partial list.
                listAlbum = null;
            }
        }

        return listAlbum;
    }

    /**
     * Looks up the DATA path of the image whose _ID equals image_id, passed as a bound selection
     * argument, and reads the first row. Any failure, including no matching row, is printed and
     * returns null.
     */
    public String getOriginalImagePath(String image_id) {
        String path = null;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

        Cursor cur = null;
        try {
            // The "=?" placeholder lets the resolver bind image_id as an argument instead of
            // pasting it into the selection text.
            cur = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media._ID + "=?", new String[]{image_id}, null);

            if (cur != null) {
                cur.moveToFirst();
                int dataColumn = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cur.getString(dataColumn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return path;
    }


    public AlbumImageBucket getTargetAlbumImageBucket() {
        return mTargetAlbumImageBucket;
    }

    public void setTargetAlbumImageBucket(AlbumImageBucket targetAlbumImageBucket) {
        this.mTargetAlbumImageBucket = targetAlbumImageBucket;
    }

    public Map<Integer, AlbumImageItem> getSelectAlbumImageMap() {
        return mSelectAlbumImageMap;
    }

    public void setSelectAlbumImage(Map<Integer, AlbumImageItem> selectAlbumImageMap) {
        this.mSelectAlbumImageMap = selectAlbumImageMap;
    }
}
