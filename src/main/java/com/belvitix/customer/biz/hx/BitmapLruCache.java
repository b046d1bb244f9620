/*
 * An LRU cache of bitmaps whose limit is counted in bytes of pixel data rather than in number of
 * entries.
 */
package com.belvitix.customer.biz.hx;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache cache;

    BitmapLruCache(ImageCache ic, int maxSize) {
        super(maxSize);

        cache = ic;
    }

    @Override
    protected int sizeOf(final String key, final Bitmap value) {
        // Row bytes times height gives the pixel byte size; for example, 400 bytes per row and 300
        // rows cost 120000.
        return value.getRowBytes() * value.getHeight();
    }
}
