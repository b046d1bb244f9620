/*
 * Loads the user's favourite stock list one page at a time through the app's API and keeps a
 * single response that grows as pages arrive. loadInit fetches page 1 and replaces the stored
 * response. loadMore fetches the next page and appends its stocks to that response, so it needs a
 * successful loadInit first. When loading more is disabled, loadMore sends nothing and does not
 * call back.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class MyFavorStockDL extends IDataLoader<StockListResp> {

    Class clazzTag;
    StockListResp mResp;
    int pageId;

    public MyFavorStockDL(Class clazzTag) {
        this.clazzTag = clazzTag;
        pageId = 1;
    }

    @Override
    public void loadInit(final UICallBack<StockListResp>
                                 back) {
        pageId = 1;
        TSAppUtil.app.getApi().myFavorList(clazzTag, pageId, new HttpCallBackBiz<StockListResp>() {

            @Override
            public void onSuccess(StockListResp resp) {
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
    public void loadMore(final UICallBack<StockListResp>
                                 back) {
        if (this.isLoadMoreEnable()) {
            // The page counter advances only after a page arrives. With pageId 1 this requests
            // page 2, and pageId becomes 2 on success; a failure leaves it at 1, so a retry asks
            // for page 2 again.
            TSAppUtil.app.getApi().myFavorList(clazzTag, pageId + 1, new HttpCallBackBiz<StockListResp>() {

                @Override
                public void onSuccess(StockListResp resp) {
                    mResp.getRst().getStockList().addAll(resp.getRst().getStockList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    pageId++;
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
