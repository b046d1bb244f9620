/*
 * Pages through the hot-share list, keeping one accumulated response that grows as pages arrive.
 * loadInit asks for page 1, replaces the stored response, removes repeated items from it and
 * enables load-more. loadMore then asks for the next page, appends only items not already held and
 * copies over the newer page info. The page counter is advanced before each loadMore request and
 * rolled back on failure, so a retry asks for the same page again.
 */
package com.belvitix.customer.biz.social.find.api.dataloader;

import com.belvitix.customer.biz.social.find.api.TsFindAPI;
import com.belvitix.customer.biz.social.find.api.resp.ShareListCollectionResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.ArrayList;

/**
 * 商品列表
 */
public class FindShareListDL extends IDataLoader<ShareListCollectionResp> {


    /**
     * 当前页面，用于翻页
     */
    int pageId;

    //已加载的数据
    ShareListCollectionResp mResp;

    /**
     * Passed to every request as its tag.
     */
    Class clazzTag;

    boolean mUserCache;

    /**
     * @param clazzTag 用于关联
     */
    public FindShareListDL(final Class clazzTag) {
        this.clazzTag = clazzTag;
        this.pageId = 1;
        this.mUserCache = true;
    }

    @Override
    public void loadInit(final UICallBack<ShareListCollectionResp> backBiz) {
        // 重置页码
        pageId = 1;
        TsFindAPI.getInstance().find_share(clazzTag, pageId, new HttpCallBackBiz<ShareListCollectionResp>() {
            @Override
            public void onSuccess(ShareListCollectionResp shareListCollectionResp) {
                // Enabled before any null checks, so load-more opens even when the first page came
                // back empty or without a body.
                setLoadMoreEnable(true);
                mResp = shareListCollectionResp;

                //过滤重复数据
                if (mResp != null && mResp.getRst() != null) {
                    ArrayList<ShareOrderItem> shareList = mResp.getRst().shareList;
                    if (shareList != null && shareList.size() > 0) {
                        // Keeps the first occurrence of each item in order, so [A, B, A, C]
                        // becomes [A, B, C]. Equality is whatever ShareOrderItem defines, and each
                        // contains call scans the list built so far.
                        ArrayList<ShareOrderItem> resultItems = new ArrayList<ShareOrderItem>();
                        int shareListSize = shareList.size();
                        for (int i = 0; i < shareListSize; i++) {
                            ShareOrderItem item = shareList.get(i);
                            if (!resultItems.contains(item)) {
                                resultItems.add(item);
                            }
                        }
                        // The deduplicated copy replaces the server's list inside the stored
                        // response.
                        mResp.getRst().shareList = resultItems;
                    }
                }

                // mResp may be null here if the reply had no content; it is passed on unchanged.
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
        // When load-more is disabled the method returns without calling backBiz, so the caller
        // gets no reply at all.
        if (isLoadMoreEnable()) {
            //页码自增
            pageId++;
            TsFindAPI.getInstance().find_share(clazzTag, pageId, new HttpCallBackBiz<ShareListCollectionResp>() {
                @Override
                public void onSuccess(ShareListCollectionResp shareListCollectionResp) {
                    if (mResp != null && mResp.getRst() != null &&
                            shareListCollectionResp != null && shareListCollectionResp.getRst() != null) {
                        if (mResp.getRst().shareList != null && shareListCollectionResp.getRst().shareList != null
                                && shareListCollectionResp.getRst().shareList.size() > 0) {
                            //过滤重复数据

                            int shareListSize = shareListCollectionResp.getRst().shareList.size();
                            for (int i = 0; i < shareListSize; i++) {
                                ShareOrderItem item = shareListCollectionResp.getRst().shareList.get(i);
                                // Appends in place to the list held since the first page, so held
                                // [A, B] plus a new page [B, C] gives [A, B, C].
                                if (!mResp.getRst().shareList.contains(item)) {
                                    mResp.getRst().shareList.add(item);
                                }
                            }

                        }
                        // Page info is taken from the newest page even when that page had no
                        // items.
                        mResp.getRst().pageInfo = shareListCollectionResp.getRst().pageInfo;


                    }
                    // If either response or its body is null nothing is merged, yet the held data
                    // is still reported and pageId stays advanced.
                    backBiz.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    // Undo the earlier increment so the next loadMore asks for the page that
                    // failed.
                    pageId--;
                    backBiz.onFail(e);
                }
            });
        }
    }
}
