/*
 * Loads a paged stock list for a category, range and event through the API's cateleve2_detail
 * call. loadInit requests page 1, keeps the response as the running result and enables load-more.
 * Each loadMore fetches the next page, appends its stocks and takes its page info into that
 * running result, so loadInit must have succeeded before loadMore is used.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class CateLeve2DetailDL extends IDataLoader<StockListResp> {

    Class clazzTag;
    StockListResp mResp;
    String categoryId; //分类Id
    String eventId;
    //每次加载更多时自动加1
    int pageId;

    String range;

    public CateLeve2DetailDL(Class clazz , String cateId , String range, String eventId) {
        clazzTag = clazz;
        pageId = 1;
        this.categoryId = cateId;
        this.eventId=eventId;
        this.range = range;
    }

    @Override
    public void loadInit(final UICallBack<StockListResp> callBack) {
        // Any page reached by earlier loadMore calls is discarded on reload.
        pageId = 1;

        TSAppUtil.app.getApi().cateleve2_detail(clazzTag, pageId, categoryId, range, eventId, new HttpCallBackBiz<StockListResp>() {
            @Override
            public void onSuccess(StockListResp resp) {

                // Load-more is enabled only after the first page arrives.
                setLoadMoreEnable(true);

                // The first page becomes the object that later pages are merged into.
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
    public void loadMore(final UICallBack<StockListResp> callBack) {

        if (isLoadMoreEnable()) {
            pageId++;

            TSAppUtil.app.getApi().cateleve2_detail(clazzTag, pageId, categoryId, range, eventId, new HttpCallBackBiz<StockListResp>() {

                @Override
                public void onSuccess(StockListResp resp) {
                    // Appends the new stocks and overwrites page info, so the list holds all pages
                    // while page info reflects only the latest.
                    mResp.getRst().getStockList().addAll(resp.getRst().getStockList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());

                    callBack.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Rolls back the advance; e.g. a failed request for page 3 leaves pageId at 2,
                    // so the next loadMore retries page 3.
                    pageId--;
                    callBack.onFail(e);
                }
            });
        }

    }

}
