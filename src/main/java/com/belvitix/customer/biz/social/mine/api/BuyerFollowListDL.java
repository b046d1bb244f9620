/*
 * Pages through the buyer follow list from "/user/buyer/followList" and keeps one accumulated
 * response. loadInit resets to page 1 and stores the first response. loadMore requests the next
 * page only while the base class's load-more flag is on, and merges that page into the stored
 * response. loadInit must therefore succeed before loadMore, and getResp returns the merged
 * result.
 */
package com.belvitix.customer.biz.social.mine.api;

import com.belvitix.customer.biz.social.mine.api.resp.BuyerFollowListResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class BuyerFollowListDL extends IDataLoader<BuyerFollowListResp>{

    /**
     * Passed unchanged as the first argument of every request.
     */
    Class clazzTag;
    public BuyerFollowListDL(Class clazzTag) {
        this.clazzTag = clazzTag;
        pageId = 1;
    }
    public BuyerFollowListResp getResp() {
        return mResp;
    }

    BuyerFollowListResp mResp ;
    int pageId;

    @Override
    public void loadInit(final UICallBack<BuyerFollowListResp> back) {
        pageId = 1;
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("pageId",""+pageId);
        APIHelper.getInstance().get3(clazzTag, "/user/buyer/followList", params, BuyerFollowListResp.class, new HttpCallBackBiz<BuyerFollowListResp>() {
            @Override
            public void onSuccess(BuyerFollowListResp resp) {
                // Paging is switched on only after a first page arrives, and loadMore does nothing
                // while the flag is off.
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
    public void loadMore(final UICallBack<BuyerFollowListResp> back) {
        if(isLoadMoreEnable()){
            // Incremented before the request, so page 1 becomes 2. onFail undoes this, so a retry
            // asks for the same page again.
            pageId++;
            HashMap<String ,String> params = new HashMap<String, String>();
            params.put("pageId",""+pageId);
            APIHelper.getInstance().get3(clazzTag, "/user/buyer/followList", params, BuyerFollowListResp.class, new HttpCallBackBiz<BuyerFollowListResp>() {
                @Override
                public void onSuccess(BuyerFollowListResp resp) {
                    // Merges in place into the stored response: the new items are added to its
                    // list and its page info is replaced. Callers get back the same growing object
                    // each time.
                    mResp.getRst().getList().addAll(resp.getRst().getList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    back.onSuccess(mResp);
                }
                @Override
                public void onFail(Exception error) {
                    // Rolls the counter back to the last page that loaded successfully.
                    pageId--;
                    back.onFail(error);
                }
            });
        }
    }
}
