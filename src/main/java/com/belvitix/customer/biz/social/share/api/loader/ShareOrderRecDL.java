/*
 * Loads the first page of share_stocks results for one share through ShareAPI and hands it to the
 * UI callback.
 */
package com.belvitix.customer.biz.social.share.api.loader;

import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderListResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class ShareOrderRecDL extends IDataLoader<ShareOrderListResp> {

    Class clazzTag;
    int pageId;
    ShareOrderListResp mResp;
    String shareId;

    public ShareOrderRecDL(Class clazzTag, String shareId) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.shareId = shareId;
    }

    @Override
    public void loadInit(final UICallBack<ShareOrderListResp> back) {
        // Reset to page 1 on each call, so calling loadInit again re-fetches from the start and
        // replaces mResp.
        this.pageId = 1;

        ShareAPI.getInstance().share_stocks(clazzTag, shareId, pageId, new HttpCallBackBiz<ShareOrderListResp>() {

            @Override
            public void onSuccess(ShareOrderListResp applyGoods) {
                // Load-more is only switched on after a successful first load; a failure leaves
                // the flag as it was and passes the exception through.
                setLoadMoreEnable(true);
                mResp = applyGoods;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(UICallBack<ShareOrderListResp> back) {

    }
}
