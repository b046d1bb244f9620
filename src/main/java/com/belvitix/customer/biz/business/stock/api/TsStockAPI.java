/*
 * Builds the query parameters for each stock-related server call and passes them to
 * APIHelper.get3, together with the response class to parse into and the caller's callback. No
 * state is kept between calls. Each method builds a fresh HashMap, so one request never sees
 * another's parameters. The instance methods are reached through the single eager instance from
 * getInstance. The static methods are called on the class directly.
 */
package com.belvitix.customer.biz.business.stock.api;

import com.belvitix.customer.biz.business.stock.api.resp.BuyerCouponResp;
import com.belvitix.customer.biz.business.stock.api.resp.RecommendStockResp;
import com.belvitix.customer.biz.business.stock.api.resp.StockCollectionUserResp;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp;
import com.belvitix.customer.biz.business.stock.api.resp.StockEvaluationResp;
import com.belvitix.customer.biz.business.stock.api.resp.StockParamResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;

public class TsStockAPI {

    /**
     * Created once at class load. The private constructor below keeps this the only instance.
     */
    private static TsStockAPI ourInstance = new TsStockAPI();

    public static TsStockAPI getInstance() {
        return ourInstance;
    }

    private TsStockAPI() {
    }

    //商品详情
    public void stock_detail(Class clazzTag, String stockId, HttpCallBackBiz<StockDetailResp> httpBack) {
        // Wraps the single id and delegates to the map overload, so both overloads share one
        // endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_id", stockId);
        stock_detail(clazzTag, params, httpBack);
    }

    /**
     * Sends the caller's map unchanged, so the caller must put "stock_id" in it. Any other entries
     * in the map go to the endpoint too.
     */
    public void stock_detail(Class clazzTag, HashMap<String, String> params,
                             HttpCallBackBiz<StockDetailResp> httpBack) {
        String urlSuf4Api = "/user/stock/detailNew";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, StockDetailResp.class, httpBack);
    }

    //商品详情接口下的
    public void recommendStock(Class clazzTag, String stockId, String categoryParentId, String categorySubId, HttpCallBackBiz<RecommendStockResp> httpBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_id", stockId);
        params.put("category_parent_id", categoryParentId);
        params.put("category_sub_id", categorySubId);
        // Sends all three ids under their own keys alongside the stock id.
        String urlSuf4Api = "/user/custom/recommend";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, RecommendStockResp.class, httpBack);
    }

    //商品详情_评价列表接口
    public void stock_evaluationList(Class clazzTag, String stockId, String type, int page, HttpCallBackBiz<StockEvaluationResp> httpBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_id", stockId);
        params.put("type", type);
        // Parameters are string-valued, so the page is converted. StockEvaluationListDL starts at
        // 1 and counts upward.
        params.put("pageId", page + "");   //第几页
        String urlSuf4Api = "/user/StockEvaluation/getStockEvaluationList";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, StockEvaluationResp.class, httpBack);
    }


    /**
     * 喜欢商品
     *
     * @param clazzTag
     * @param stockId
     * @param isLiked  是否喜欢
     * @param httpBack
     */
    public void likeStock(Class clazzTag, String stockId, boolean isLiked, HttpCallBackBiz<BaseResp> httpBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_id", stockId);
        // isLiked is the current state, so the call toggles it. For example, true selects
        // /user/stock/unlike and false selects /user/stock/like. Both parse into a plain BaseResp.
        String urlSuf4Api = isLiked ? "/user/stock/unlike" : "/user/stock/like";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, BaseResp.class, httpBack);
    }

    /**
     * 获取可以使用的优惠劵
     *
     * @param clazzTag
     * @param buyerId
     * @param httpBack
     */
    public static void buyerCoupons(Class clazzTag, String buyerId, HttpCallBackBiz<BuyerCouponResp> httpBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("buyer_id", buyerId);
        String urlSuf4Api = "/user/BuyerCoupon/couponList";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, BuyerCouponResp.class, httpBack);
    }

    /**
     * 获取可以使用的优惠劵
     *
     * @param clazzTag
     * @param buyerId
     * @param httpBack
     */
    public static void buyerCoupons(Class clazzTag, String buyerId, String priceOut, HttpCallBackBiz<BuyerCouponResp> httpBack) {
        // Same endpoint as the two-argument overload, with the extra "priceout" parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("buyer_id", buyerId);
        params.put("priceout", priceOut);
        String urlSuf4Api = "/user/BuyerCoupon/couponList";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, BuyerCouponResp.class, httpBack);
    }

    /**
     * 喜欢某个商品的用户
     *
     * @param clazzTag
     * @param stockId
     * @param pageId
     * @param httpBack
     */
    public static void stockCollectionUser(Class clazzTag, String stockId, int pageId, HttpCallBackBiz<StockCollectionUserResp> httpBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_id", stockId);
        // Produces the same text as the page + "" form used in stock_evaluationList.
        params.put("pageId", String.valueOf(pageId));
        String urlSuf4Api = "/user/stock/likeList";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, StockCollectionUserResp.class, httpBack);
    }

    /**
     * 获取商品的sku属性信息
     * @param clazzTag
     * @param stockId
     * @param httpBack
     */
    public void stockParam(Class clazzTag, String stockId, HttpCallBackBiz<StockParamResp> httpBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_id", stockId);
        // Unlike the other calls here, this path uses the /v5 prefix.
        String urlSuf4Api = "/v5/stock/getStockSkuInfo";
        APIHelper.getInstance().get3(clazzTag, urlSuf4Api, params, StockParamResp.class, httpBack);
    }
}
