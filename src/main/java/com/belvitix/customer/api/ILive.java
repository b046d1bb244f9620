/*
 * Declares live-listing, wall, brand and category lookups; every method takes a handler Class
 * first and an HttpCallBackBiz last and returns void, so the typed response reaches the caller
 * only through that callback.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.BrandGroupResp;
import com.belvitix.customer.api.resp.Cateleve1DetailResp;
import com.belvitix.customer.api.resp.LiveDetalResp;
import com.belvitix.customer.api.resp.LiveFirstPageResp;
import com.belvitix.customer.api.resp.LiveListResp;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.api.resp.WallListResp;

public interface ILive {

    /**
     * Pages with both page and pageSize, whereas live_list_new takes no paging arguments and
     * answers with LiveFirstPageResp.
     */
    void live_list(Class handler, final int page, final int pageSize, final HttpCallBackBiz<LiveListResp> callback);

    void live_list_new(Class handler, final HttpCallBackBiz<LiveFirstPageResp> callback);

    /**
     * Deprecated; live_flow_new answers with the same LiveDetalResp while taking only liveId and
     * page, with no pageSize or sceneId.
     */
    @Deprecated
    void live_flow(Class handler, String liveId, final int page, final int pageSize, final String sceneId, final HttpCallBackBiz<LiveDetalResp> callback);

    void live_flow_new(Class handler, String liveId, final int page, final HttpCallBackBiz<LiveDetalResp> callback);

    void wall_list(Class handler, final int page, String liveId, final HttpCallBackBiz<WallListResp> callback);


    /**
     * 备注: 品牌入口
     *
     * @param callback
     */
    void get_brands(Class handler, final HttpCallBackBiz<BrandGroupResp> callback);

    /**
     * 备注: 一级分类引导页
     *
     * @param callback
     */
    void cateleve1_detail(Class handler, int id, String title, String sort, String sortType, final HttpCallBackBiz<Cateleve1DetailResp> callback);

    /**
     * 备注: 二级分类
     *
     * @param callback
     */
    void cateleve2_detail(Class handler, int id, String title, String sort, String sortType, final HttpCallBackBiz<StockListResp> callback);
}
