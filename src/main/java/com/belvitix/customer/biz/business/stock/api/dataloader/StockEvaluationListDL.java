/*
 * Pages through the evaluations of one stock and merges the pages into a single response. loadInit
 * fetches page 1 and stores it as mResp. Each loadMore fetches the next page, appends its list
 * into mResp, and returns mResp, so the UI always receives the whole accumulated list. loadInit
 * should succeed before loadMore, because merging needs mResp. If mResp is still null, loadMore's
 * success callback receives null.
 */
package com.belvitix.customer.biz.business.stock.api.dataloader;

import com.belvitix.customer.biz.business.stock.api.TsStockAPI;
import com.belvitix.customer.biz.business.stock.api.resp.StockEvaluationResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class StockEvaluationListDL extends IDataLoader<StockEvaluationResp> {

    Class clazzTag;
    String mStockId;
    int pageId;
    /**
     * Sent as the "type" parameter of every page request.
     */
    String mRequestCode;

    /**
     * The accumulated response: page 1 as received, plus every later page's items.
     */
    StockEvaluationResp mResp;

    public StockEvaluationResp getResp() {
        return mResp;
    }

    public StockEvaluationListDL(Class clazz, String stock_id, String requestCode) {
        clazzTag = clazz;
        mStockId = stock_id;
        mRequestCode = requestCode;
        pageId = 1;
    }

    @Override
    public void loadInit(final UICallBack<StockEvaluationResp> back) {
        // Resets paging so a refresh starts again from the first page.
        pageId = 1;
        TsStockAPI.getInstance().stock_evaluationList(clazzTag, mStockId, mRequestCode, pageId, new HttpCallBackBiz<StockEvaluationResp>() {
            @Override
            public void onSuccess(StockEvaluationResp resp) {
                // Allows loadMore to proceed. This class itself never turns it off.
                setLoadMoreEnable(true);
                // Replaces the accumulated response, discarding any pages merged earlier.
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
    public void loadMore(final UICallBack<StockEvaluationResp> back) {
        // When load-more is disabled, no request is made and the callback is never invoked.
        if (isLoadMoreEnable()) {
            // pageId advances before the request and steps back if the request fails.
            pageId++;
            // Records which page this request asked for. onFail then rolls back only if nothing
            // has moved pageId since. For example, if page 2 fails while pageId is still 2, pageId
            // becomes 1 and the next loadMore retries page 2. If loadInit has reset pageId to 1
            // meanwhile, it is left alone.
            final int requestedPage = pageId;
            TsStockAPI.getInstance().stock_evaluationList(clazzTag, mStockId, mRequestCode, pageId, new HttpCallBackBiz<StockEvaluationResp>() {
                @Override
                public void onSuccess(StockEvaluationResp resp) {
                    // Appends only when both lists exist. Otherwise the new page's items are
                    // dropped, but the callback still fires.
                    if (mResp!= null &&
                            mResp.getRst() != null &&
                            resp.getRst() != null &&
                            resp.getRst().list != null &&
                            mResp.getRst().list != null) {
                        mResp.getRst().list.addAll(resp.getRst().list);
                    }
                    if (mResp!= null &&
                            mResp.getRst() != null &&
                            resp.getRst() != null){
                        // Paging info always follows the latest page, even when its list was not
                        // merged.
                        mResp.getRst().pageInfo = resp.getRst().pageInfo;
                    }
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    if (pageId == requestedPage) {
                        pageId--;
                    }
                    back.onFail(e);
                }
            });
        }
    }
}
