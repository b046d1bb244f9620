package com.brivazo.remote.photo;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the device's images grouped by folder, ready for the image pickers. The first request
 * scans the media store; later ones only add the images saved since. A request names the least
 * size an image must exceed; the answer is a map of folder to its images.
 *
 * Bound in the app's own process: PhotoServiceLocal casts the binder to PhotoBinder.
 */
public class PhotoServiceRemote extends Service {

    /** holds every image: any real size exceeds -1 x -1 */
    static final PhotoKey ALL = new PhotoKey(-1, -1);

    private final PhotoBinder mBinder = new PhotoBinder();
    private final HashMap<PhotoKey, RemoteCollectionData> mCollections = new HashMap<PhotoKey, RemoteCollectionData>();
    private int mLastId = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Folder to images larger than width x height. The lists are copies; changing them leaves the
     * service's data as it was.
     */
    synchronized Map<String, ArrayList<PhotoData>> fetchAll(int width, int height) {
        if (mLastId < 0) {
            mCollections.clear();
            mCollections.put(ALL, new RemoteCollectionData());
            mLastId = ImageScanHelper.scanAll(this, mCollections);
        } else {
            List<PhotoData> added = new ArrayList<PhotoData>();
            int newLast = ImageScanHelper.scanIncrease(this, mLastId, added);
            if (newLast != mLastId) {
                mLastId = newLast;
                for (PhotoData photo : added) {
                    addToCollections(photo);
                }
            }
        }
        PhotoKey key = new PhotoKey(width, height);
        RemoteCollectionData data = mCollections.get(key);
        if (data == null) {
            data = ImageScanHelper.scanLimit(mCollections.get(ALL), width, height);
            mCollections.put(key, data);
        }
        return data.clone().getInternal();
    }

    private void addToCollections(PhotoData photo) {
        java.io.File parent = new java.io.File(photo.path).getParentFile();
        String folder = parent == null ? ImageScanHelper.NO_FOLDER : parent.getAbsolutePath();
        for (Map.Entry<PhotoKey, RemoteCollectionData> entry : mCollections.entrySet()) {
            PhotoKey key = entry.getKey();
            if (photo.width > key.width && photo.height > key.height) {
                RemoteCollectionData data = entry.getValue();
                if (!data.containsKey(folder)) {
                    data.put(folder, new ArrayList<PhotoData>());
                }
                data.get(folder).add(photo);
            }
        }
    }

    /**
     * The least size of a collection's images; equal sizes are the same key.
     */
    static final class PhotoKey {
        final int width;
        final int height;

        PhotoKey(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PhotoKey)) return false;
            PhotoKey other = (PhotoKey) o;
            return width == other.width && height == other.height;
        }

        @Override
        public int hashCode() {
            return 31 * width + height;
        }
    }

    public class PhotoBinder extends Binder {
        public Map fetchAll(int width, int height) throws RemoteException {
            return PhotoServiceRemote.this.fetchAll(width, height);
        }
    }
}
