/*
 * Loads a first-level category page from /v5/stock/parentCategory, page by page. loadInit fetches
 * page 1 and keeps the whole reply in mResp. loadMore fetches the next page and appends only its
 * stock list into mResp, so categories, banners and recommendations stay as the first page sent
 * them. Each request carries pageId, categoryId, range under the name continent, and event_id.
 */
package com.belvitix.customer.biz.business.search.api.dataloader;

import com.belvitix.customer.biz.business.search.api.resp.Cateleve1DetailResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class CategoryOneHeaderDL extends IDataLoader<Cateleve1DetailResp> {
    Class clazzTag;
    String eventId;
    String categoryId;
    String range;
    Cateleve1DetailResp mResp;
    int pageId;

    public CategoryOneHeaderDL(Class clazzTag, String categoryId, String range, String eventId) {
        this.clazzTag = clazzTag;
        this.eventId=eventId;
        this.range = range;
        this.pageId = 1;
        this.categoryId = categoryId;
    }


    @Override
    public void loadInit(final UICallBack<Cateleve1DetailResp> back) {
        // Reset so a reload after paging starts again from the first page.
        pageId = 1;
        HashMap<String, String> httpParams = new HashMap<String, String>();
        httpParams.put("pageId", pageId + "");
        httpParams.put("categoryId", categoryId);
        httpParams.put("continent", range);
        httpParams.put("event_id",eventId);

        APIHelper.getInstance().get3(clazzTag, "/v5/stock/parentCategory", httpParams, Cateleve1DetailResp.class, new HttpCallBackBiz<Cateleve1DetailResp>() {
            @Override
            public void onSuccess(Cateleve1DetailResp t) {
                // Turned on only once a first page is held in mResp, which loadMore needs to merge
                // into.
                setLoadMoreEnable(true);
                mResp = t;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception error) {
                back.onFail(error);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<Cateleve1DetailResp> back) {
        if (this.isLoadMoreEnable()) {
            // Incremented before the request and decremented in onFail, so a failed page, e.g. 3,
            // is retried as 3 rather than skipped.
            pageId++;
            HashMap<String, String> httpParams = new HashMap<String, String>();
            httpParams.put("pageId", pageId + "");
            httpParams.put("categoryId", categoryId);
            httpParams.put("continent", range);
            httpParams.put("event_id",eventId);

            APIHelper.getInstance().get3(clazzTag, "/v5/stock/parentCategory", httpParams, Cateleve1DetailResp.class, new HttpCallBackBiz<Cateleve1DetailResp>() {
                @Override
                public void onSuccess(Cateleve1DetailResp resp) {
                    mResp.getRst().getStockList().addAll(resp.getRst().getStockList());
                    // Replaced with the latest page's info, so isNoMoreLoad on mResp reflects the
                    // newest page.
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception error) {
                    pageId--;
                    back.onFail(error);
                }
            });
        }
    }
}
