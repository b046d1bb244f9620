/*
 * Pages through the favored stock list from "/user/favor/list" and keeps one accumulated response.
 * loadInit resets to page 1 and stores the first response. loadMore runs only while the base
 * class's load-more flag is on, and appends each later page to the stored stock list. loadInit
 * must therefore succeed first.
 */
package com.belvitix.customer.biz.social.mine.api;

import com.belvitix.customer.biz.social.mine.api.resp.StockListResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class MyFavorStockDL extends IDataLoader<StockListResp>{

    Class clazzTag;
    public MyFavorStockDL(Class clazzTag) {
        this.clazzTag = clazzTag;
        pageId = 1;
    }

    /**
     * Holds the first page's response, and each later page is merged into it.
     */
    StockListResp mResp ;
    int pageId;

    @Override
    public void loadInit(final UICallBack<StockListResp> back) {
        pageId = 1;
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("pageId",""+pageId);
        APIHelper.getInstance().get3(clazzTag, "/user/favor/list", params, StockListResp.class, new HttpCallBackBiz<StockListResp>() {
            @Override
            public void onSuccess(StockListResp resp) {
                // Re-enables paging once the first page has loaded.
                setLoadMoreEnable(true);
                mResp = resp;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception error) {
                back.onFail(error);
            }
        });


    }

    @Override
    public void loadMore(final UICallBack<StockListResp> back) {
        if(isLoadMoreEnable()){
            // Advances before the request, so page 1 becomes 2, and onFail steps back on error.
            pageId++;
            HashMap<String ,String> params = new HashMap<String, String>();
            params.put("pageId",""+pageId);
            APIHelper.getInstance().get3(clazzTag, "/user/favor/list", params, StockListResp.class, new HttpCallBackBiz<StockListResp>() {
                @Override
                public void onSuccess(StockListResp resp) {
                    // Adds the new stocks to the stored list and replaces the page info, then
                    // returns the same merged object.
                    mResp.getRst().getStockList().addAll(resp.getRst().getStockList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception error) {
                    // Restores the last page number that loaded successfully, so a retry asks for
                    // that page again.
                    pageId--;
                    back.onFail(error);
                }
            });
        }
    }
}
