package com.jalvatro.module.im.ui.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.LruCache;

import com.jalvatro.module.im.libs.bitmap.BitmapConfig;
import com.jalvatro.module.im.sdk.APPEntrance;

/**
 * Process-wide LRU cache keyed by non-empty strings. Its budget is counted in bytes.
 */
public class BitmapCache {
    private static BitmapCache mIntatnce = null;

    private BitmapLruCache mCache = null;

    private BitmapCache() {
        int memClass = ((ActivityManager) APPEntrance.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        // getMemoryClass is in megabytes, so a 64 MB class gives 1024 * 1024 * 64 / 8 = 8388608
        // bytes.
        int cacheSize = 1024 * 1024 * memClass / 8;

        if (mCache == null) {
            this.mCache = new BitmapLruCache(cacheSize);
        }
    }

    /**
     * The first call reads the APPEntrance context, so that context must already be available.
     */
    public static synchronized BitmapCache getInstance() {
        if (null == mIntatnce) {
            synchronized (BitmapCache.class) {
                if (null == mIntatnce) {
                    mIntatnce = new BitmapCache();
                }
            }
        }
        return mIntatnce;
    }

    /**
     * An empty or null key, or a null value, is ignored without error.
     */
    public void set(String key, Object obj) {
        if (!TextUtils.isEmpty(key) && obj != null) {
            mCache.put(key, obj);
        }
    }

    public Object get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return mCache.get(key);
    }

    public void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            mCache.remove(key);
        }
    }

    /**
     * LruCache calls entryRemoved with evicted set to true for every entry removed here.
     */
    public void clear() {
        mCache.evictAll();
    }

    public class BitmapLruCache extends LruCache<String, Object> {

        public boolean isRecycleWhenRemove = true;


        public BitmapLruCache(int maxSize) {
            super(maxSize);
        }

        /**
         * Called for entries that have been evicted or removed.
         *
         * @param evicted
         *            true if the entry is being removed to make space, false if the
         *            removal was caused by a {@link #put} or {@link #remove}.
         * @param key
         *            key to be removed
         * @param oldValue
         *            the old value for <code>key</code>
         * @param newValue
         *            the new value for <code>key</code>, if any
         */
        @Override
        protected void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            // Only evictions take this branch, from trimming to size or from evictAll. A
            // replacement through put or an explicit remove leaves the old value as it is.
            if(evicted && oldValue != null){
                if (isRecycleWhenRemove && oldValue != null && oldValue instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) oldValue;
                    if(bitmap.isRecycled()){
                        bitmap.recycle();
                    }
                }
            }
        }

        // Size in bytes of a cached Bitmap, BitmapDrawable or byte array; 0 for anything else.
        @Override
        protected int sizeOf(String key, Object value) {
            // Values of any other type count as zero and never push the cache toward eviction. An
            // entry's size must not change while it is cached.
            int size = 0;
            if (value instanceof android.graphics.Bitmap) {
                size = BitmapConfig.sizeOfBitmap(((android.graphics.Bitmap) value), ((android.graphics.Bitmap) value).getConfig());
            } else if (value instanceof BitmapDrawable) {
                size = BitmapConfig.sizeOfBitmap(((BitmapDrawable) value).getBitmap(), ((BitmapDrawable) value).getBitmap().getConfig());
            } else if (value instanceof byte[]) {
                size = ((byte[]) value).length;
            }
            return size;
        }
    }
}
