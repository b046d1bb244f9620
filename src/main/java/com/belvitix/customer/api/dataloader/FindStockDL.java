/*
 * Loads a paged stock list through the API's find_stock call, keeping the first page on disk via
 * FileDB under "key_find_cache_stock". The first loadInit returns the cached response, if one
 * exists, without a network call; later loadInit calls, or the first one when nothing is cached,
 * fetch page 1 and overwrite the cache. loadMore appends later pages to the held response and does
 * not touch the cache.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.StockListResp;
import com.ixronex.manager.datacache.FileDB;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class FindStockDL extends IDataLoader<StockListResp> {

    Class clazzTag;
    StockListResp mResp;
    //每次加载更多时自动加1
    int pageId;

    /**
     * True until a cached response has been served once.
     */
    boolean mUserCache; //是否使用缓存

    public FindStockDL(Class clazz) {
        clazzTag = clazz;
        pageId = 1;
        mUserCache = true;
    }

    @Override
    public void loadInit(final UICallBack<StockListResp> callBack) {
        pageId = 1;

        // Read on every loadInit, even after the cache has already been used.
        StockListResp cacheResp = (StockListResp)FileDB.readObject(TSAppUtil.app, "key_find_cache_stock");
        if (cacheResp != null && mUserCache) {
            // Cleared so the next loadInit goes to the server instead of the cache.
            mUserCache = false;
            mResp = cacheResp;
            setLoadMoreEnable(true);
            callBack.onSuccess(mResp);
        } else {
            TSAppUtil.app.getApi().find_stock(clazzTag, pageId, new HttpCallBackBiz<StockListResp>() {
                @Override
                public void onSuccess(StockListResp resp) {

                    setLoadMoreEnable(true);

                    // Only page-1 responses from loadInit are written; loadMore never updates the
                    // cache.
                    FileDB.writeObject(TSAppUtil.app, "key_find_cache_stock", resp);

                    mResp = resp;

                    callBack.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    callBack.onFail(e);
                }
            });
        }
    }

    @Override
    public void loadMore(final UICallBack<StockListResp> callBack) {

        if (isLoadMoreEnable()) {
            pageId++;

            TSAppUtil.app.getApi().find_stock(clazzTag, pageId, new HttpCallBackBiz<StockListResp>() {

                @Override
                public void onSuccess(StockListResp resp) {
                    // mResp may be the object read from the cache, so later pages are appended to
                    // it just as to a fresh response.
                    mResp.getRst().getStockList().addAll(resp.getRst().getStockList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());

                    callBack.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Restores the page number so the next loadMore retries the page that failed.
                    pageId--;
                    callBack.onFail(e);
                }
            });
        }

    }

}
