package com.brivazo.fulltank.manager;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The files of the disk cache: one directory per hashed URL path (or MWP directory), one file per
 * hashed parameter set, under the app's cache directory. Files whose name starts with "longsave_"
 * are persistent and survive clearAllCache.
 */
public class CacheManager {

    static final String CACHE_DIR = "fulltank";
    static final String LONG_SAVE_PREFIX = "longsave_";

    private static CacheManager sInstance;

    /** bytes held by all cached files */
    AtomicLong mCurrentAllSize = new AtomicLong(0);
    private final AtomicInteger mFileCounter = new AtomicInteger(0);
    private final File mRoot;

    private CacheManager(Context context) {
        mRoot = new File(context.getCacheDir(), CACHE_DIR);
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (sInstance == null && context != null) {
            sInstance = new CacheManager(context);
        }
        return sInstance;
    }

    public int getFileCounter() {
        return mFileCounter.get();
    }

    /**
     * Counts the cached files and their size afresh.
     */
    public synchronized void recordAllCachedFile() {
        long size = 0;
        int count = 0;
        File[] dirs = mRoot.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                File[] files = dir.listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    if (f.isFile()) {
                        size += f.length();
                        count++;
                    }
                }
            }
        }
        mCurrentAllSize.set(size);
        mFileCounter.set(count);
    }

    /**
     * Writes data as the content of dir/fileName, replacing what was there.
     */
    public synchronized void refreshCacheWithString(String dir, String fileName, String data) throws IOException {
        File folder = new File(mRoot, dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("can not create cache dir " + folder);
        }
        File file = new File(folder, fileName);
        long oldSize = file.isFile() ? file.length() : -1;
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write((data == null ? "" : data).getBytes("UTF-8"));
        } finally {
            out.close();
        }
        if (oldSize < 0) {
            mFileCounter.incrementAndGet();
            mCurrentAllSize.addAndGet(file.length());
        } else {
            mCurrentAllSize.addAndGet(file.length() - oldSize);
        }
    }

    /**
     * Same, with the entry given by its key "dir/fileName".
     */
    public void refreshCacheWithString(String key, String data) throws IOException {
        int slash = key == null ? -1 : key.indexOf('/');
        if (slash <= 0 || slash == key.length() - 1) {
            throw new IOException("bad cache key " + key);
        }
        refreshCacheWithString(key.substring(0, slash), key.substring(slash + 1), data);
    }

    /**
     * The content of dir/fileName; throws when there is no such entry.
     */
    public synchronized String getStringFromCache(String fileName, String dir) throws IOException {
        File file = new File(new File(mRoot, dir), fileName);
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Deletes every cached file except the persistent ones.
     */
    public synchronized void clearAllCache() {
        File[] dirs = mRoot.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (!f.getName().startsWith(LONG_SAVE_PREFIX)) {
                            f.delete();
                        }
                    }
                }
                dir.delete();
            }
        }
        recordAllCachedFile();
    }
}
