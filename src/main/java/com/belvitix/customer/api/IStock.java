/*
 * Declares product calls: discovery, detail, likes, comments, favourites, search and brand
 * listings, a pay calculation and keyword lookup. Each takes a handler Class first and an
 * HttpCallBackBiz last and returns void, so results arrive only through the callback.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CalPayResp;
import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.customer.api.resp.FindResp;
import com.belvitix.customer.api.resp.StockDetailResp;
import com.belvitix.customer.api.resp.StockKeywordResp;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.api.resp.StockListSimpleResp;
import com.belvitix.customer.api.resp.StockSearchResp;
import com.belvitix.customer.api.resp.StockShowResp;

public interface IStock {

    void find_top(Class handler, final HttpCallBackBiz<FindResp> callback);

    /**
     * find_stock and myFavorList both page by an int and answer with StockListResp.
     */
    void find_stock(Class handler, int page, final HttpCallBackBiz<StockListResp> callback);

    void stock_commentList(Class handler, String stockId, int page, final HttpCallBackBiz<CommentListResp> callback);

    void stock_commit(Class handler, String stockId, int score, String comments, String pics, final HttpCallBackBiz<BaseResp> callback);

    void stock_detail(Class handler, String stockId, final HttpCallBackBiz<StockDetailResp> callback);

    /**
     * stock_like and stock_unlike take stockId as a String, whereas share_like in IOrder takes an
     * int id.
     */
    void stock_like(Class handler, String stockId, final HttpCallBackBiz<BaseResp> callback);

    void stock_unlike(Class handler, String stockId, final HttpCallBackBiz<BaseResp> callback);

    void stock_show(Class handler, String stockId, final HttpCallBackBiz<StockShowResp> callback);

    void myFavorList(Class handler, int page, final HttpCallBackBiz<StockListResp> callback);

    /**
     * Every filter is a String except page; priceRange is one String, so a caller must encode any
     * lower and upper bounds into that single value.
     */
    void stockSearch(Class handler, String keyword, String sort, String sortType, String color, String brandId, int page, String priceRange, final HttpCallBackBiz<StockSearchResp> callback);

    void brandList(Class handler, String id, int page, String sort, String sortType, final HttpCallBackBiz<StockListResp> callback);

    /**
     * Here the stock id is an int, unlike the String stockId used by stock_detail and the like
     * calls.
     */
    void stockAmount_calPay(Class handler, int id, String size, final HttpCallBackBiz<CalPayResp> callback);

    void shareadd_stock_search(Class handler, String sort, String color, int page, final HttpCallBackBiz<StockListSimpleResp> callback);

    /**
     * 备注: 获取搜索关键词
     *
     * @param callback
     */
    void stockKeywords_list(Class handler, final HttpCallBackBiz<StockKeywordResp> callback);
}
