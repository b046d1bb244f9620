package com.brivazo.transformer.utils.manager;

import com.brivazo.transformer.data.StickerCategoryData;

import java.util.List;

/**
 * Sticker category callback.
 *
 */
public interface StickerManager$StickerCategoryCallback {
    
    /**
     * Load category complete.
     *
     * @param categories - {@link StickerCategoryData.Category}
     */
    void onComplete(List<StickerCategoryData.Category> categories);
    
    /**
     * Load category failed.
     */
    void onFailed();
}
