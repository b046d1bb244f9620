/*
 * Pages through the buyer follow list, keeping every page loaded so far merged into one stored
 * response. loadInit resets to page 1 and stores the fresh response. loadMore asks for the next
 * page, appends its buyers to the stored list and takes the new page info, so loadInit must
 * succeed before loadMore is called. pageId is shared by both paths: loadMore raises it before the
 * request and lowers it again on failure, so the next try asks for the same page.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BuyerFollowListResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.HashMap;
import java.util.Map;

public class BuyerFollowListDL extends IDataLoader<BuyerFollowListResp> {
    /**
     * Sent as the "page" parameter. After loadInit and two successful loadMore calls it is 3.
     */
    int pageId = 1;
    BuyerFollowListResp mResp;

    public BuyerFollowListResp getResp() {
        return mResp;
    }

    @Override
    public void loadInit(final UICallBack<BuyerFollowListResp> cb) {
        pageId = 1;
        requestPage(new HttpCallBackBiz<BuyerFollowListResp>() {
            @Override
            public void onSuccess(BuyerFollowListResp buyerChannelResp) {
                // Turns paging back on for the fresh list that the init request has just reset.
                setLoadMoreEnable(true);
                mResp = buyerChannelResp;
                cb.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                cb.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<BuyerFollowListResp> cb) {
        if (isLoadMoreEnable()) {
            pageId++;
            requestPage(new HttpCallBackBiz<BuyerFollowListResp>() {
                @Override
                public void onSuccess(BuyerFollowListResp buyerChannelResp) {
                    // Merges the new page into the first response instead of replacing it, so the
                    // callback gets every buyer loaded so far. Page info comes from the latest
                    // page only.
                    mResp.getRst().getList().addAll(buyerChannelResp.getRst().getList());
                    mResp.getRst().setPageInfo(buyerChannelResp.getRst().getPageInfo());
                    cb.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Undoes the increment so a failed page is requested again rather than
                    // skipped.
                    pageId--;
                    cb.onFail(e);
                }
            });
        }
    }

    /** One page of "/user/buyer/followList" (TSAPI.buyer_followList's path), read as the follow list. */
    private void requestPage(HttpCallBackBiz<BuyerFollowListResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(pageId));
        APIHelper.getInstance().get(getClass(), "/user/buyer/followList", params, BuyerFollowListResp.class, callBack);
    }

    /**
     * True until a response with a non-null list has been stored.
     */
    public boolean needInit() {
        if (mResp == null || mResp.getRst() == null || mResp.getRst().getList() == null) {
            return true;
        }
        return false;
    }


}
