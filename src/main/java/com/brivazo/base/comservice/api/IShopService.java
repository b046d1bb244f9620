package com.brivazo.base.comservice.api;

import com.brivazo.base.comservice.callback.ComServiceCallback;

/**
 * 店铺相关接口
 *
 */
public interface IShopService {
    
    /**
     * @param shopId 店铺ID
     * @param isAddOperation 是否收藏，true,收藏；false:取消收藏
     * @param callback
     * @return
     */
    @Deprecated
    public boolean collectShop(String shopId, boolean isAddOperation, ComServiceCallback callback);

}
