package com.brivazo.transformer.utils.manager;

import android.util.SparseArray;

import com.brivazo.transformer.data.StickerCategoryData;
import com.brivazo.transformer.data.StickerPageData;
import com.brivazo.transformersdk.data.StickerData;

import java.util.List;

/**
 * more about sticker stuff
 * Responsible for sticker manager stuff.
 *
 */
public class StickerManager extends ManagerBase{
    
    /**
     * limit of last used stickers.
     */
    private static final int LAST_USED_COUNT_LIMIT = 12;
    
    /**
     * a boolean value to record current sticker program whether is valid
     */
    private static boolean sValidateSticker = false;
    
    /**
     * Set by attach(). Every database call below reads its context, so calling one before attach
     * throws NullPointerException.
     */
    ResourceManager mBase;
    
    /**
     * a list stored categories with their relative stickers data
     */
    private volatile List<StickerCategoryData.Category> mCategoryList;
    
    /**
     * page categories stored by key
     */
    private volatile SparseArray<List<StickerPageData.PageCategory>> mPageArray;
    
    /**
     * These are UI positions kept between uses. clearCache resets both to 0.
     */
    private int mLastPageIndex = 0, mLastCategoryIndex = 0;
    
    /**
     * Public constructor
     */
    public StickerManager() {
    }
    
    public void preLoad() {
    }
    
    /**
     * Set if sticker should be used in product environment.
     * 
     * @param validate
     *            - if is ready for production.
     */
    public static synchronized void setStickerValidate(boolean validate) {
        // This is a static flag, shared by every instance in the process.
        sValidateSticker = validate;
    }
    
    /**
     * See if the sticker can be validated in production.
     * 
     * @return - if the sticker is validate in production.
     */
    public static boolean ifStickerValidate() {
        return sValidateSticker;
    }
    
    /**
     * when a sticker subcategory is used
     * 
     * @param subCategory
     *            - {@link StickerPageData.PageCategory}
     */
    public void onSubCategoryUse(int categoryIndex, StickerPageData.PageCategory subCategory) {
        // -1 is passed on when the category list is not loaded. When the list is loaded,
        // categoryIndex must be within its range, because the null check does not guard the index.
        int categoryId = -1;
        if (mCategoryList != null && mCategoryList.get(categoryIndex) != null) {
            categoryId = mCategoryList.get(categoryIndex).categoryId;
        }
        StickerDBHelper.getInstance(mBase.getContext()).onStickerSubCategoryUse(categoryId, subCategory);
    }
    
    /**
     * get use most subcategory histories.
     * 
     * @param count
     *            - number
     * @return list of categories.
     */
    public List<StickerManager$StickerSubCategoryInfo> getUseMostSubCategories(int count) {
        return StickerDBHelper.getInstance(mBase.getContext()).getMostUseSubCategory(count);
    }
    
    /**
     * delete unexisting subcategory
     * 
     * @param categoryId
     *            - category id
     */
    public void deleteUnExistSubCategory(int categoryId) {
        StickerDBHelper.getInstance(mBase.getContext()).deleteUnExistSubCategory(categoryId);
    }
    
    /**
     * delete unexisting category.
     * 
     * @param categoryId
     *            - category id
     */
    public void deleteUnExistCatrgory(int categoryId) {
        StickerDBHelper.getInstance(mBase.getContext()).deleteUnExistCategory(categoryId);
    }
    
    /**
     * a sticker was used.
     * 
     * @param sticker
     *            - {@link StickerData}
     */
    public void onNewUse(StickerData sticker) {
        StickerDBHelper.getInstance(mBase.getContext()).onStickerUse(sticker, mBase.getContext());
    }
    
    /**
     * get alive stickers
     * 
     * @param stickers
     *            - Source - {@link StickerData}
     * @return alive stickers.
     */
    public SparseArray<String> getAlive(List<StickerData> stickers) {
        return StickerDBHelper.getInstance(mBase.getContext()).getAlive(stickers);
    }
    
    /**
     * image downloaded.
     * 
     * @param filePath image path.
     * @param sticker {@link StickerData}
     */
    public void onImageDownloaded(String filePath, StickerData sticker) {
        // The sticker row is inserted first, then the file path is recorded against
        // sticker.stickerId. sticker must not be null.
        StickerDBHelper.getInstance(mBase.getContext()).insertStickers(sticker);
        StickerDBHelper.getInstance(mBase.getContext()).onStickerImgDownloaded(filePath, sticker.stickerId);
    }
    
    @Override
    void deleteOverdue() {
        // Each call starts a new thread and returns at once, so callers get no completion signal.
        // Overlapping calls can run at the same time.
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                StickerDBHelper.getInstance(mBase.getContext()).deleteOverdue();
            }
        }).start();
        
    }
    
    @Override
    void attach(ResourceManager base) {
        mBase = base;
    }
    
    @Override
    void clearCache() {
        // The list is cleared before the reference is dropped, so any other holder of the same
        // list object also sees it empty.
        if (mCategoryList != null) {
            mCategoryList.clear();
            mCategoryList = null;
        }
        
        if (mPageArray != null) {
            mPageArray.clear();
            mPageArray = null;
        }
        mLastPageIndex = 0;
        mLastCategoryIndex = 0;
    }
    
    /**
     * Page changed.
     * 
     * @param position
     *            - Page position.
     */
    public void onPageSelected(int position) {
        mLastPageIndex = position;
    }
    
    /**
     * category selected.
     * 
     * @param position
     *            - Category position.
     */
    public void onCategorySelected(int position) {
        mLastCategoryIndex = position;
    }
    
    /**
     * @return the mLastPageIndex
     */
    public int getLastPageIndex() {
        return mLastPageIndex;
    }
    
    /**
     * @return the mLastCategoryIndex
     */
    public int getLastCategoryIndex() {
        return mLastCategoryIndex;
    }
    
    @SuppressWarnings("unused")
    private void createPageArrayIfNeeded() {
        if (mPageArray == null) {
            mPageArray = new SparseArray<List<StickerPageData.PageCategory>>();
        }
    }
}
