/*
 * Process-wide bitmap cache keyed by image string. It is created on the first getInstance call and
 * capped at one eighth of the maximum heap, counted in bytes.
 */
package com.belvitix.customer.biz.hx;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ImageCache {
    
    private static ImageCache instance = null;
    
    private LruCache<String, Bitmap> cache = null;
    
    private ImageCache() {
        // A 256 MB heap limit gives a 32 MB cache, measured by the byte sizes BitmapLruCache
        // reports.
        cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8L));
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        
        return instance;
    }
    
    public Bitmap put(String image, Bitmap value) {
        return cache.put(image, value);
    }
    
    public Bitmap get(String image) {
        return cache.get(image);
    }
}
