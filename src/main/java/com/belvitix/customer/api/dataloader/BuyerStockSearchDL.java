/*
 * Pages through a buyer's stock search by sending GET requests to "/user/stock/search" with the
 * buyer id, sort field, two category filters, keyword, event id and page number. loadInit resets
 * to page 1, replaces the held response and enables load-more. loadMore advances the page and
 * appends that page's stock list to the held response, so it relies on a successful loadInit
 * first. A failed loadMore rolls the page back only if no newer request has moved it since.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BuyerStockSearchResp;
import com.belvitix.customer.biz.buyer.BuyerStockSearchResultAct;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.HashMap;

public class BuyerStockSearchDL extends IDataLoader<BuyerStockSearchResp> {

    /**
     * Passed as the first argument of every APIHelper request.
     */
    Class clazzTag;
    /**
     * Set by each successful loadInit; loadMore appends later pages into its stock list and
     * returns this same object, so it accumulates every page loaded so far.
     */
    BuyerStockSearchResp mResp;
    /**
     * Its fields are read when each request is built, so changes to this object take effect on the
     * next request.
     */
    BuyerStockSearchResultAct.BuyerSearchPolicy policy;
    String keyword;

    //每次加载更多时自动加1
    public int pageId;

    String buyerId;

    String eventId;

    public BuyerStockSearchDL(Class clazz, String buyerId, BuyerStockSearchResultAct.BuyerSearchPolicy policy, String keyword, String eventId) {
        clazzTag = clazz;
        pageId = 1;
        this.buyerId=buyerId;
        this.policy = policy;
        this.keyword = keyword;
        this.eventId=eventId;
    }

    @Override
    public void loadInit(final UICallBack<BuyerStockSearchResp> callBack) {
        // A reload always starts from the first page, whatever page loadMore had reached.
        pageId = 1;
        HashMap<String, String> param = new HashMap<String, String>();

        param.put("buyer_id", buyerId);
        param.put("order_by", policy.sortField);
        param.put("filter_cat_p", policy.categoryId2);
        param.put("filter_cat", policy.categoryId);
        param.put("pageId", String.valueOf(pageId));
        param.put("keyword", keyword);
        param.put("event_id",eventId);
        APIHelper.getInstance().get(clazzTag, "/user/stock/search", param, BuyerStockSearchResp.class, new HttpCallBackBiz<BuyerStockSearchResp>() {

            @Override
            public void onSuccess(BuyerStockSearchResp resp) {
                // Load-more is switched on only once a first page has arrived here.
                setLoadMoreEnable(true);

                // Replaces any earlier result instead of merging with it.
                mResp = resp;

                callBack.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                callBack.onFail(e);
            }
        });

    }

    @Override
    public void loadMore(final UICallBack<BuyerStockSearchResp> callBack) {
        if (isLoadMoreEnable()) {
            // Advanced before sending, so the request asks for the next page.
            pageId++;
            // Records the page this request asked for, so the failure handler can tell whether
            // pageId has moved on since.
            final int requestedPage = pageId;
            HashMap<String, String> param = new HashMap<String, String>();

            param.put("buyer_id", buyerId);
            param.put("order_by", policy.sortField);
            param.put("filter_cat_p", policy.categoryId2);
            param.put("filter_cat", policy.categoryId);
            param.put("pageId", String.valueOf(pageId));
            param.put("keyword", keyword);
            param.put("event_id",eventId);
            APIHelper.getInstance().get(clazzTag, "/user/stock/search", param, BuyerStockSearchResp.class, new HttpCallBackBiz<BuyerStockSearchResp>() {

                @Override
                public void onSuccess(BuyerStockSearchResp resp) {
                    mResp.rst.stockList.addAll(resp.rst.stockList);

                    callBack.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Example: a request for page 3 fails while pageId is still 3, so it drops to
                    // 2 and the next loadMore asks for 3 again; if a newer loadMore already set it
                    // to 4, it is left alone.
                    if (pageId == requestedPage) {
                        pageId--;
                    }
                    callBack.onFail(e);
                }
            });
        }
    }

}
