package com.brivazo.transformer.utils.manager;

import android.util.SparseArray;

import com.brivazo.transformer.data.external.PreTagData;
import com.brivazo.transformer.network.NetWorkConst;
import com.brivazo.transformersdk.data.TagData;

import java.util.List;

/**
 * Responsible for tag manage issue
 * 
 */
public class TagManager extends ManagerBase {

    private ResourceManager mBase;
    /**
     * the last tag id
     */
    private int mLastTagId = 0;
    
    /**
     * cache area for tag data
     */
    private SparseArray<TagData> mTagDataCache = new SparseArray<TagData>(10);
    
    /**
     * the tag currently in editting
     */
    private TagData mTagInModify = null;
    
    /**
     * The constructor is package-private, so instances are created only from within this package.
     */
    TagManager() {
    }
    
    public int getLastTagId() {
        return mLastTagId;
    }
    
    public void setLastTagId(int lastTagId) {
        mLastTagId = lastTagId;
    }
    
    /**
     * set the tag data that currently uses in editor
     * @param td
     */
    public void startModify(TagData td) {
        // Stores the reference passed in, so changes made through it elsewhere show here.
        // endModify drops it.
        mTagInModify = td;
    }
    
    /**
     * @return the tag that currently uses in editor
     */
    public TagData getTagInModify() {
        return mTagInModify;
    }
    
    /**
     * set the tag currently uses in editor as null
     */
    public void endModify() {
        mTagInModify = null;
    }
    
    /**
     * Get tag data.
     * 
     * @param reqInter
     *            - {@link NetWorkConst.REQUEST_TAG}
     * @param tagData
     *            - {@link PreTagData}
     * @param callback
     *            - {@link TagManager$TagDataCallback}
     */
    public void getTagDatas(final NetWorkConst.REQUEST_TAG reqInter,
            final List<PreTagData> tagData,
            final TagManager$TagDataCallback callback) {
    }
    
    @Override
    void attach(ResourceManager base) {
        mBase = base;
    }

    @Override
    void clearCache() {
        // Only the tag data cache is emptied. mLastTagId and the tag in modification keep their
        // values.
        if (mTagDataCache != null) {
            mTagDataCache.clear();
        }
    }

    @Override
    void deleteOverdue() {
    }

}
