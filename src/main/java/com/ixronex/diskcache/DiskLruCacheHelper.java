/*
 * Keeps bitmaps on disk as PNG files in a "disk_lru_cache" folder under the app's cache directory,
 * one file per key, named by EncryptMD5Tools.toMD5 of the key. Reading a file sets its
 * modification time to now, so lastModified serves as the recency mark. Each put is followed by a
 * trim that deletes the file with the oldest time until the folder's total size is at most
 * MAX_SIZE. Every public method synchronizes on the single instance, which is built on first use
 * from TSAppUtil.sApp.
 */
package com.ixronex.diskcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixronex.application.TSAppUtil;
import com.ixronex.security.EncryptMD5Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps kept on disk under a key (the main screen's server tab icons, by their URL): one PNG file
 * per key in the app's cache folder. Past MAX_SIZE bytes the least recently used files go first.
 */
public class DiskLruCacheHelper {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, checked only by trim after a put.
     */
    private static final long MAX_SIZE = 10L * 1024 * 1024;
    private static DiskLruCacheHelper sInstance;
    private final File dir;

    private DiskLruCacheHelper(Context context) {
        dir = new File(context.getCacheDir(), "disk_lru_cache");
        dir.mkdirs();
    }

    /**
     * Built on the first call, so TSAppUtil.sApp must already be set by then.
     */
    public static synchronized DiskLruCacheHelper instance() {
        if (sInstance == null) {
            sInstance = new DiskLruCacheHelper(TSAppUtil.sApp);
        }
        return sInstance;
    }

    private File fileOf(String key) {
        return new File(dir, EncryptMD5Tools.toMD5(key));
    }

    /** The bitmap stored under key, or null when there is none. */
    public synchronized Bitmap getAsBitmap(String key) {
        if (key == null) {
            return null;
        }
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        // Touching the time marks this file as the newest, so trim deletes it last.
        file.setLastModified(System.currentTimeMillis());
        return BitmapFactory.decodeFile(file.getPath());
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        File file = fileOf(key);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Deletes any partly written file left by a failed write.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Runs after every put, so the file just written counts toward the size.
        trim();
    }

    public synchronized boolean remove(String key) {
        // False for a null key, and also when there was no file to delete.
        return key != null && fileOf(key).delete();
    }

    /**
     * Sums all file lengths, then repeatedly deletes the existing file with the smallest
     * lastModified. For example, three 4 MB files total 12 MB; deleting the oldest leaves 8 MB,
     * which is within the limit, so it stops. Deleted files fail the exists check and are skipped,
     * and the method returns once no file is left.
     */
    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        while (size > MAX_SIZE) {
            File oldest = null;
            for (File f : files) {
                if (f.exists() && (oldest == null || f.lastModified() < oldest.lastModified())) {
                    oldest = f;
                }
            }
            if (oldest == null) {
                return;
            }
            size -= oldest.length();
            oldest.delete();
        }
    }
}
