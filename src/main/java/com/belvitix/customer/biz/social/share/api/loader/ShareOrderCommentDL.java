/*
 * Pages a share's comments for a list: loadInit fetches page 1 through ShareAPI.listShareComment
 * and keeps the response, then each loadMore fetches the next page and appends its items onto that
 * kept response, so callbacks receive the whole list so far. loadInit must succeed before
 * loadMore, since loadMore writes into mResp.
 */
package com.belvitix.customer.biz.social.share.api.loader;

import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderCommentResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class ShareOrderCommentDL extends IDataLoader<ShareOrderCommentResp> {

    Class clazzTag;
    /**
     * Last page requested; starts at 1 and is reset to 1 by every loadInit.
     */
    int pageId;
    ShareOrderCommentResp mResp;
    String shareId;

    public ShareOrderCommentDL(Class clazzTag, String shareId) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.shareId = shareId;
    }

    @Override
    public void loadInit(final UICallBack<ShareOrderCommentResp> back) {
        this.pageId = 1;
        ShareAPI.getInstance().listShareComment(clazzTag, shareId, pageId, new HttpCallBackBiz<ShareOrderCommentResp>() {

            @Override
            public void onSuccess(ShareOrderCommentResp applyGoods) {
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
    public void loadMore(final UICallBack<ShareOrderCommentResp> back) {
        if (isLoadMoreEnable()) {
            pageId++;

            ShareAPI.getInstance().listShareComment(clazzTag, shareId, pageId, new HttpCallBackBiz<ShareOrderCommentResp>() {
                @Override
                public void onSuccess(ShareOrderCommentResp resp) {

                    if (resp != null && resp.rst != null) {
                        mResp.rst.data.addAll(resp.rst.data);
                        mResp.rst.pageInfo = resp.rst.pageInfo;
                    }
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Roll back so the failed page is requested again: after page 1, a failed load
                    // of page 2 puts pageId back to 1 and the next loadMore asks for 2 again.
                    pageId--;
                    back.onFail(e);
                }
            });


        }
    }
}
