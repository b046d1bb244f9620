/*
 * Pages one buyer's state items through buyerChannel_buyerState, keeping one response whose
 * recommended list grows with each page. loadInit fetches page 1 from the network. performLoadInit
 * instead seeds page 1 from items the caller already holds, so loadMore can continue from page 2
 * without that fetch. needInit reports whether a recommended list is held.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.BuyerStatesResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

public class BuyerStateDL extends IDataLoader<BuyerStatesResp> {
    BuyerStatesResp mResp;
    Class clazzTag;
    int pageId;
    String mBuyerId;

    public BuyerStateDL(Class tag, String buyerId) {
        this.clazzTag = tag;
        mBuyerId = buyerId;
        pageId = 1;
    }

    public BuyerStatesResp getResp() {
        return mResp;
    }

    @Override
    public void loadInit(final UICallBack<BuyerStatesResp> back) {
        // Restarts paging so the following loadMore asks for page 2.
        pageId = 1;
        TSAppUtil.app.getApi().buyerChannel_buyerState(clazzTag, mBuyerId, pageId, new HttpCallBackBiz<BuyerStatesResp>() {

            @Override
            public void onSuccess(BuyerStatesResp t) {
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
    public void loadMore(final UICallBack<BuyerStatesResp> back) {
        if (isLoadMoreEnable()) {
            // Raised before the request; onFail lowers it again, so after a failure on page 4 the
            // counter is back at 3 and a retry asks for 4.
            pageId++;
            TSAppUtil.app.getApi().buyerChannel_buyerState(clazzTag, mBuyerId, pageId, new HttpCallBackBiz<BuyerStatesResp>() {
                @Override
                public void onSuccess(BuyerStatesResp buyerStatesResp) {
                    // Needs mResp from loadInit or performLoadInit; each page's recommended items
                    // are appended to the held list.
                    mResp.getRst().getRecommended().addAll(buyerStatesResp.getRst().getRecommended());
                    PageInfo pageInfo = buyerStatesResp.getRst().getPageInfo();
                    // Replacing the page info with the newest page's keeps the end-of-list state
                    // current while the list keeps all pages.
                    mResp.getRst().setPageInfo(pageInfo);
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


    /**
     * True before any load or seed, or when the held response lacks rst or its recommended list.
     */
    public boolean needInit() {
        return mResp == null || mResp.getRst() == null || mResp.getRst().getRecommended() == null;
    }

    /**
     * No callback fires, so the caller displays the models itself; the seeded response is what
     * later loadMore calls append to.
     */
    public void performLoadInit(ArrayList<BuyerStateItem> models, Boolean hasNext) {
        pageId = 1;
        BuyerStatesResp buyerStatesResp = new BuyerStatesResp();
        PageInfo pageInfo = new PageInfo();
        // The caller's hasNext stands in for the page info a page 1 fetch would have returned.
        pageInfo.hasNext = hasNext;
        buyerStatesResp.setRst(new BuyerStatesResp.Rst(models, pageInfo));
        mResp = buyerStatesResp;
        // Enabled whatever hasNext is, as after a network loadInit.
        setLoadMoreEnable(true);
    }
}
