package com.brivazo.transformer.utils.manager;

import android.util.SparseArray;

import com.brivazo.transformersdk.data.TagData;

/**
 * Tag data callback.
 *
 */
public interface TagManager$TagDataCallback {
    
    /**
     * Load tag data complete.
     *
     *@param result - {@link TagData}
     */
    void onComplete(SparseArray<TagData> result);
}
