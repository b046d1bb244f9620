/*
 * Pages one buyer's lived items through buyerChannel_livedList, keeping one response object that
 * loadMore grows by appending each page's lived list. loadInit fetches page 1 from the network.
 * performLoadInit instead seeds page 1 from items the caller already has, so loadMore can go on
 * from page 2 without fetching page 1. needInit reports whether a lived list is held.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.BuyerLivedListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

public class BuyerLivedListDL extends IDataLoader<BuyerLivedListResp> {
    BuyerLivedListResp mResp;
    Class clazzTag;
    int pageId;
    String mBuyerId;

    public BuyerLivedListDL(Class tag, String buyerId) {
        this.clazzTag = tag;
        mBuyerId = buyerId;
        pageId = 1;
    }

    public BuyerLivedListResp getResp() {
        return mResp;
    }

    @Override
    public void loadInit(final UICallBack<BuyerLivedListResp> back) {
        // Restarts paging, so a later loadMore asks for page 2.
        pageId = 1;
        TSAppUtil.app.getApi().buyerChannel_livedList(clazzTag, mBuyerId, pageId, new HttpCallBackBiz<BuyerLivedListResp>() {
            @Override
            public void onSuccess(BuyerLivedListResp t) {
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
    public void loadMore(final UICallBack<BuyerLivedListResp> back) {
        if (isLoadMoreEnable()) {
            // Raised before the request; onFail steps it back, so a retry asks for the same page.
            pageId++;
            TSAppUtil.app.getApi().buyerChannel_livedList(clazzTag, mBuyerId, pageId, new HttpCallBackBiz<BuyerLivedListResp>() {
                @Override
                public void onSuccess(BuyerLivedListResp buyerLivedListResp) {
                    // Needs mResp from loadInit or performLoadInit; the page's items are appended
                    // to the held list and its page info replaces the old one.
                    mResp.getRst().getLived().addAll(buyerLivedListResp.getRst().getLived());
                    PageInfo pageInfo = buyerLivedListResp.getRst().getPageInfo();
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
     * True before any load or seed, or when the held response lacks rst or its lived list.
     */
    public boolean needInit() {
        return mResp == null || mResp.getRst() == null || mResp.getRst().getLived() == null;
    }

    /**
     * No callback runs here, so the caller must show the models itself; the next loadMore fetches
     * page 2.
     */
    public void performLoadInit(ArrayList<LiveItem> models, Boolean hasNext) {
        pageId = 1;
        BuyerLivedListResp buyerLivedListResp = new BuyerLivedListResp();

        PageInfo pageInfo = new PageInfo();
        // The caller's hasNext becomes the seeded page info's flag, standing in for what a page 1
        // fetch would have returned.
        pageInfo.hasNext = hasNext;

        buyerLivedListResp.setRst(new BuyerLivedListResp.Rst(models, pageInfo));

        mResp = buyerLivedListResp;
        // Load more is enabled whatever hasNext is, just as after a network loadInit.
        setLoadMoreEnable(true);
    }
}
