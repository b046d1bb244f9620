/*
 * Pages through a stock search one page at a time for a list loader. loadInit fetches page 1 and
 * keeps the response as mResp; each loadMore fetches the next page, appends its stocks into mResp,
 * and returns that same growing response. loadMore depends on an earlier successful loadInit,
 * since it writes into mResp.
 */
package com.belvitix.customer.biz.social.publishshare.api.dataloader;

import com.belvitix.customer.biz.social.publishshare.api.PublishOrderAPI;
import com.belvitix.customer.biz.social.publishshare.api.resp.StockListSimpleResp;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.taltedex.amutil.ArrayUtils;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class ShareAddStockSearchDL extends IDataLoader<StockListSimpleResp> {

    Class clazzTag;
    String path;
    String keyword;
    int pageId;

    public ShareAddStockSearchDL(Class clazzTag, String path, String keyword) {
        this.clazzTag = clazzTag;
        this.path = path;

        this.keyword = keyword;
        pageId = 1;

    }






    @Override
    public void loadInit(final UICallBack<StockListSimpleResp> back) {
        // Resetting to page 1 lets a reload start over after earlier loadMore calls.
        pageId = 1;

        PublishOrderAPI.shareadd_stock_search(clazzTag, path, keyword, pageId, new HttpCallBackBiz<StockListSimpleResp>() {
            @Override
            public void onSuccess(StockListSimpleResp response) {
                // Loading more is turned on only after the first page arrives.
                setLoadMoreEnable(true);
                mResp = response;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {

                back.onFail(e);
            }
        });
    }

    /**
     * The response that accumulates every page loaded so far; it is replaced on each loadInit.
     */
    StockListSimpleResp mResp;

    @Override
    public void loadMore(final UICallBack<StockListSimpleResp> back) {
        if (isLoadMoreEnable()) {
            // The page is advanced before the request; onFail rolls it back so a retry asks for
            // the same page.
            pageId++;
            PublishOrderAPI.shareadd_stock_search(clazzTag, path, keyword, pageId, new HttpCallBackBiz<StockListSimpleResp>() {

                @Override
                public void onSuccess(StockListSimpleResp response) {
                    if (!ArrayUtils.isEmpty(response.getRst().stockList)) {
                        // For example, 20 stocks from page 1 and 20 from page 2 leave 40 in mResp.
                        mResp.getRst().stockList.addAll(response.getRst().stockList);

                    }

                    // pageInfo is taken from the newest page, even when that page brings no
                    // stocks.
                    mResp.getRst().pageInfo = response.getRst().pageInfo;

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
