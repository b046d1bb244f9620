/*
 * Pages through the share list of one brand or topic, identified by brandId, using the same paging
 * scheme as the hot-share loader. loadInit fetches page 1 and stores the reply as it is. loadMore
 * fetches the next page, appends its items to the stored list without removing repeats, and takes
 * the newer page info. The counter is incremented before each request and decremented on failure.
 */
package com.belvitix.customer.biz.social.find.api.dataloader;

import com.belvitix.customer.biz.social.find.api.TsFindAPI;
import com.belvitix.customer.biz.social.find.api.resp.ShareListCollectionResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

/**
 * 话题
 */
public class ShareListDL extends IDataLoader<ShareListCollectionResp> {

    /**
     * Sent as the id parameter with every page request.
     */
    String brandId;
    /**
     * 当前页面，用于翻页
     */
    int pageId;

    //已加载的数据
    ShareListCollectionResp mResp;

    Class clazzTag;

    /**
     * @param clazzTag 用于关联
     * @param brandId  品牌/话题Id
     */
    public ShareListDL(final Class clazzTag, final String brandId) {
        this.clazzTag = clazzTag;
        this.brandId = brandId;
        this.pageId = 1;
    }

    @Override
    public void loadInit(final UICallBack<ShareListCollectionResp> backBiz) {
        // 重置页码
        pageId = 1;
        TsFindAPI.getInstance().sharelist_brand(clazzTag, brandId, pageId, new HttpCallBackBiz<ShareListCollectionResp>() {
            @Override
            public void onSuccess(ShareListCollectionResp shareListCollectionResp) {
                // Enabled unconditionally on success, before the reply is inspected.
                setLoadMoreEnable(true);
                mResp = shareListCollectionResp;
                backBiz.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                backBiz.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<ShareListCollectionResp> backBiz) {
        // With load-more disabled the callback is never invoked.
        if (isLoadMoreEnable()) {
            //页码自增
            pageId++;
            TsFindAPI.getInstance().sharelist_brand(clazzTag, brandId, pageId, new HttpCallBackBiz<ShareListCollectionResp>() {
                @Override
                public void onSuccess(ShareListCollectionResp shareListCollectionResp) {
                    if (mResp != null && mResp.getRst() != null &&
                            shareListCollectionResp != null && shareListCollectionResp.getRst() != null) {
                        if (mResp.getRst().shareList != null && shareListCollectionResp.getRst().shareList != null) {
                            // addAll keeps repeats, so held [A, B] plus a new page [B, C] becomes
                            // [A, B, B, C].
                            mResp.getRst().shareList.addAll(shareListCollectionResp.getRst().shareList);
                        }
                        // Page info always follows the latest page fetched once both bodies exist.
                        mResp.getRst().pageInfo = shareListCollectionResp.getRst().pageInfo;
                    }
                    backBiz.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Roll back so a retry requests the same page.
                    pageId--;
                    backBiz.onFail(e);
                }
            });
        }
    }
}
