/*
 * Searches stocks for a fixed path and keyword through the app's shareadd_stock_search call, one
 * page per request. loadInit fetches page 1 and keeps its response. loadMore fetches the next page
 * and merges it into that response, so it needs a successful loadInit first. In both cases results
 * come back through the caller's UICallBack.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.StockListSimpleResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class ShareAddStockSearchDL extends IDataLoader<StockListSimpleResp> {

    Class clazzTag;
    String path;
    String keyword;
    StockListSimpleResp mResp;
    int pageId;

    public ShareAddStockSearchDL(Class clazzTag, String path, String keyword) {
        this.clazzTag = clazzTag;
        this.path = path;
        this.keyword = keyword;
        pageId = 1;
    }

    @Override
    public void loadInit(final UICallBack<StockListSimpleResp>
                                 back) {
        pageId = 1;
        TSAppUtil.app.getApi().shareadd_stock_search(clazzTag, path, keyword, pageId, new HttpCallBackBiz<StockListSimpleResp>() {

            @Override
            public void onSuccess(StockListSimpleResp resp) {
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
    public void loadMore(final UICallBack<StockListSimpleResp>
                                 back) {
        if (this.isLoadMoreEnable()) {
            // Incremented before the request and decremented in onFail, so a page that failed is
            // requested again by the next loadMore.
            pageId++;
            TSAppUtil.app.getApi().shareadd_stock_search(clazzTag, path, keyword, pageId, new HttpCallBackBiz<StockListSimpleResp>() {

                @Override
                public void onSuccess(StockListSimpleResp resp) {
                    // A null or empty stock list on a later page is not merged. Its page info
                    // still replaces the stored one below, and the callback still fires with the
                    // list gathered so far.
                    if (!ArrayUtils.isNullOrEmpty(resp.getRst().stockList)) {
                        mResp.getRst().stockList.addAll(resp.getRst().stockList);
                    }
                    mResp.getRst().pageInfo = resp.getRst().pageInfo;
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
