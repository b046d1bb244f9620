/*
 * Runs a paged stock search through the app's API with a fixed range, keyword and event id, plus
 * the sort field, sort order and category read from the policy object at each request. loadInit
 * fetches page 1 and keeps that response. loadMore fetches the following page and merges its
 * stocks into the kept response, so it needs a successful loadInit first. When loading more is
 * disabled, loadMore sends nothing and does not call back.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.StockSearchResp;
import com.belvitix.customer.biz.search.StockSearchResultAct$SearchPolicy;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class NewStockSearchDL extends IDataLoader<StockSearchResp> {

    Class clazzTag;
    StockSearchResp mResp;
    int pageId;
    String keyWord;
    /**
     * Held by reference: its sortField, sortOrder and categoryId are read when each request is
     * built, so changes to the object apply to later pages.
     */
    StockSearchResultAct$SearchPolicy policy;
    String range;
    String eventId;

    public NewStockSearchDL(Class clazzTag, String range, String keyword, StockSearchResultAct$SearchPolicy policy, String eventId) {
        this.clazzTag = clazzTag;
        pageId = 1;
        this.keyWord = keyword;
        this.range = range;
        this.policy = policy;
        this.eventId = eventId;
    }

    @Override
    public void loadInit(final UICallBack<StockSearchResp>
                                 back) {
        pageId = 1;
        TSAppUtil.app.getApi().stockSearch(clazzTag, range, keyWord, policy.sortField, policy.sortOrder, policy.categoryId, pageId, eventId, new HttpCallBackBiz<StockSearchResp>() {

            @Override
            public void onSuccess(StockSearchResp resp) {
                setLoadMoreEnable(true);
                mResp = resp;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<StockSearchResp>
                                 back) {
        if (this.isLoadMoreEnable()) {
            // The counter is advanced before the request and rolled back in onFail. From pageId 1
            // this asks for page 2, and a failed call returns pageId to 1, so the next loadMore
            // asks for page 2 again.
            pageId++;
            TSAppUtil.app.getApi().stockSearch(clazzTag, range, keyWord, policy.sortField, policy.sortOrder, policy.categoryId, pageId, eventId, new HttpCallBackBiz<StockSearchResp>() {

                @Override
                public void onSuccess(StockSearchResp resp) {
                    // The stock list is merged and the page info taken from this page; mResp keeps
                    // the first page's other fields.
                    mResp.rst.stockList.addAll(resp.rst.stockList);
                    mResp.rst.pageInfo = resp.rst.pageInfo;
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    pageId--;
                    back.onFail(e);
                }
            });
        }
    }

}
