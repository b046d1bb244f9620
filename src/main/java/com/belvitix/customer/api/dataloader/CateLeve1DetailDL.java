/*
 * Loads a paged stock list for a category, range and event through the API's cateleve1_detail
 * call. loadInit fetches page 1, stores the response and enables load-more. loadMore requests the
 * following page and merges its stock list and page info into the stored response, handing back
 * that same object, so it needs a successful loadInit first.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.Cateleve1DetailResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class CateLeve1DetailDL extends IDataLoader<Cateleve1DetailResp> {

    Class clazzTag;
    Cateleve1DetailResp mResp;
    String categoryId; //分类Id
    String range; //范围
    String eventId;
    //每次加载更多时自动加1
    int pageId;

    public CateLeve1DetailDL(Class clazz , String categoryId , String range, String eventId) {
        clazzTag = clazz;
        this.eventId = eventId;
        this.range=range;
        pageId = 1;
        this.categoryId = categoryId;
    }

    @Override
    public void loadInit(final UICallBack<Cateleve1DetailResp> callBack) {
        // Resetting here makes a reload start from page 1 again.
        pageId = 1;

        TSAppUtil.app.getApi().cateleve1_detail(clazzTag, pageId, categoryId, range, eventId, new HttpCallBackBiz<Cateleve1DetailResp>() {
            @Override
            public void onSuccess(Cateleve1DetailResp resp) {

                // Paging becomes possible only after a first page has been stored.
                setLoadMoreEnable(true);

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
    public void loadMore(final UICallBack<Cateleve1DetailResp> callBack) {

        if (isLoadMoreEnable()) {
            // Incremented before the call, so the request is for the next page.
            pageId++;

            TSAppUtil.app.getApi().cateleve1_detail(clazzTag, pageId, categoryId, range, eventId, new HttpCallBackBiz<Cateleve1DetailResp>() {

                @Override
                public void onSuccess(Cateleve1DetailResp resp) {
                    // The stock list grows with each page while the page info is replaced by the
                    // newest page's, so it always describes the last page fetched.
                    mResp.getRst().getStockList().addAll(resp.getRst().getStockList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());

                    callBack.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Undoes the advance so a retry asks for the same page; e.g. page 2 fails,
                    // pageId returns to 1, and the next loadMore requests 2 again.
                    pageId--;
                    callBack.onFail(e);
                }
            });
        }

    }

}
