/*
 * Pages through stock search results for one fixed path and keyword. loadInit requests page 1 and
 * keeps that response. loadMore requests the next page and merges it into the kept response, so
 * the UI callback always receives one accumulated object. loadMore depends on loadInit having
 * succeeded first, because it writes into the response stored there.
 */
package com.brivazo.transformer.publishshare.api.dataloader;

import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.transformer.publishshare.api.PublishOrderAPI;
import com.brivazo.transformer.publishshare.api.resp.StockListSimpleResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.HttpCallBackBiz;

public class ShareAddStockSearchDL extends IDataLoader<StockListSimpleResp> {
    /**
     * Holds the first page's response, which grows as later pages are appended to it.
     */
    StockListSimpleResp mResp;
    Class clazzTag;
    String path;
    String keyword;
    int pageId;

    public ShareAddStockSearchDL(Class clazzTag, String path,
                                 String keyword) {
        this.clazzTag = clazzTag;
        this.path = path;
        this.keyword = keyword;
        // Page numbering starts at 1.
        this.pageId = 1;
    }

    @Override
    public void loadInit(final UICallBack<StockListSimpleResp> callBack) {
        // Resetting here means a fresh loadInit starts over after any number of loadMore calls,
        // and the old accumulated response is replaced.
        pageId = 1;
        PublishOrderAPI.shareadd_stock_search(clazzTag, path, keyword, pageId, new HttpCallBackBiz<StockListSimpleResp>() {
            @Override
            public void onSuccess(StockListSimpleResp response) {
                // Loading more is switched on only after the first page arrives.
                setLoadMoreEnable(true);
                mResp = response;
                callBack.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                callBack.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<StockListSimpleResp> callBack) {
        if (isLoadMoreEnable()) {
            // The page number goes up before the request and is lowered again on failure, so
            // calling this again after a failure asks for the page that failed.
            pageId++;
            PublishOrderAPI.shareadd_stock_search(clazzTag, path, keyword, pageId, new HttpCallBackBiz<StockListSimpleResp>() {
                @Override
                public void onSuccess(StockListSimpleResp response) {
                    // An empty page adds nothing, but its pageInfo still replaces the stored one.
                    // For example, page 1 with 20 items plus page 2 with 20 gives 40 items and
                    // page 2's pageInfo.
                    if (!ArrayUtils.isListEmpty(response.getRst().stockList)) {
                        mResp.getRst().stockList.addAll(response.getRst().stockList);
                    }
                    mResp.getRst().pageInfo = response.getRst().pageInfo;

                    callBack.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    pageId--;
                    callBack.onFail(e);
                }
            });
        }
    }
}
