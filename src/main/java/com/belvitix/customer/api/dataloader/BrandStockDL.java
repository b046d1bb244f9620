/*
 * Pages a brand's stock list through brandList, filtered by the range and eventId given at
 * construction. loadInit fetches page 1 and keeps the response in mResp. loadMore fetches the next
 * page and appends its stock items into that same response, so the UI callback receives one
 * growing object. pageId counts the last page that loaded and moves forward only after a later
 * page succeeds.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class BrandStockDL extends IDataLoader<StockListResp> {
    StockListResp mResp;
    Class clazzTag;
    int pageId;
    String eventId;
    String range;
    String brandId;

    public BrandStockDL(Class clazzTag,String brandId,String range,String eventId) {
        this.clazzTag = clazzTag;
        this.range=range;
        this.eventId=eventId;
        pageId = 1;
        this.brandId=brandId;
    }

    @Override
    public void loadInit(final UICallBack<StockListResp> back) {
        // Resetting to 1 makes a refresh restart paging, even after several loadMore calls.
        pageId = 1;
        TSAppUtil.app.getApi().brandList(clazzTag, brandId, pageId,range,eventId, new HttpCallBackBiz<StockListResp>() {
            @Override
            public void onSuccess(StockListResp t) {
                setLoadMoreEnable(true);

                mResp = t;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });

    }

    @Override
    public void loadMore(final UICallBack<StockListResp> back) {
        if (isLoadMoreEnable()) {
            // The next page number is kept in a local and written back to pageId only on success,
            // so a failed request leaves the counter on the last page that loaded and a retry asks
            // for the same page.
            final int nextPage = pageId + 1;
            TSAppUtil.app.getApi().brandList(clazzTag, brandId, nextPage,range,eventId, new HttpCallBackBiz<StockListResp>() {
                @Override
                public void onSuccess(StockListResp stockListResp) {
                    pageId = nextPage;
                    // Requires a successful loadInit first, since mResp is only set there; new
                    // items are appended to the held list, not swapped in.
                    mResp.getRst().getStockList().addAll(stockListResp.getRst().getStockList());
                    PageInfo pageInfo = stockListResp.getRst().getPageInfo();
                    // Only the page info is taken from the newest page, so paging state follows
                    // the last fetch while the list keeps every page.
                    mResp.getRst().setPageInfo(pageInfo);
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    back.onFail(e);
                }
            });

        }

    }
}
