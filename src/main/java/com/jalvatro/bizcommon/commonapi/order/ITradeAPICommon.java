package com.jalvatro.bizcommon.commonapi.order;

import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

/**
 * Order list, order search and add-to-cart requests. Each call passes clazzTag on to the request
 * helper and hands the parsed response to the callback.
 */
public interface ITradeAPICommon {

    /**
     * 订单列表
     *
     * @param pageId
     * @param status
     * @param callBack
     */
    void order_list(Class clazzTag, int pageId, String status, HttpCallBackBiz<ShowOrderListResp> callBack);

    /**
     * 搜索
     *
     * @param pageId
     * @param keyword
     * @param status   status=""时不按状态筛选， status="success"时附加 type=share
     * @param callBack
     */
    void order_search(Class clazzTag, int pageId, String keyword, String status, HttpCallBackBiz<ShowOrderListResp> callBack);

    /**
     * 加入购物车
     *
     * @param clazzTag
     * @param stockAmountId
     * @param num
     * @param callBack
     */
    void tradeCart_add(Class clazzTag, String stockAmountId, String num, int sku_source,
                       String sku_source_arg, HttpCallBackBiz<BaseResp> callBack);

}
