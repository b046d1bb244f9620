package com.brivazo.transformer.utils.manager;

import com.brivazo.transformer.data.StickerPageData;

import java.util.List;

/**
 * Sticker page callback.
 *
 */
public interface StickerManager$StickerPageCallback {
    /**
     * Load sticker page complete.
     *
     * @param list - {@link StickerPageData.PageCategory}
     */
    void onComplete(List<StickerPageData.PageCategory> list);

    /**
     * Load sticker page failed.
     */
    void onFailed();
}
