/*
 * Pages the buyer channel list for one request type and keeps a file cache of the first page,
 * keyed by that type. The first loadInit serves the cached page, if one exists, without a network
 * call. Otherwise loadInit fetches page 1, rewrites the cache and stores the response. loadMore
 * fetches later pages and appends them to the stored response. needInit tells callers whether a
 * list is held yet.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.BuyerChannelResp;
import com.belvitix.customer.biz.buyer.BuyerFragment;
import com.belvitix.customer.util.ArrayUtils;
import com.ixronex.manager.datacache.FileDB;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class BuyerChannelDL extends IDataLoader<BuyerChannelResp> {
    BuyerChannelResp mResp;
    Class clazzTag;
    int pageId;
    BuyerFragment.RequestType mType;
    /**
     * True until a cached page has been served once; only loadInit reads and clears it.
     */
    boolean mUserCache;

    public BuyerChannelResp getResp() {
        return mResp;
    }

    public BuyerChannelDL(Class tag, BuyerFragment.RequestType type) {
        this.clazzTag = tag;
        mType = type;
        pageId = 1;
        mUserCache = true;
    }

    @Override
    public void loadInit(final UICallBack<BuyerChannelResp> back) {
        // A refresh always restarts paging at page 1, whichever branch below runs.
        pageId = 1;

        // The key joins a fixed prefix with the type's mType, so each request type reads and
        // writes its own cached first page.
        BuyerChannelResp catchResp = (BuyerChannelResp) FileDB.readObject(TSAppUtil.app, "key_buyer_cache" + mType.mType);
        // the cached first page is served only once, later inits go to the network
        if (catchResp != null && mUserCache) {
            // The flag is cleared only on this branch. When the first init finds no cache it stays
            // true, so the next init serves the page the network branch has just written.
            mUserCache = false;

            mResp = catchResp;
            setLoadMoreEnable(true);
            back.onSuccess(mResp);
        } else {
            TSAppUtil.app.getApi().buyerChannel_list(clazzTag, pageId, mType.mType, new HttpCallBackBiz<BuyerChannelResp>() {
                @Override
                public void onSuccess(BuyerChannelResp t) {
                    setLoadMoreEnable(true);
                    // Only page 1 responses are written here; loadMore never writes the cache.
                    FileDB.writeObject(TSAppUtil.app, "key_buyer_cache" + mType.mType, t);
                    mResp = t;
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    back.onFail(e);
                }
            });
        }
    }

    @Override
    public void loadMore(final UICallBack<BuyerChannelResp> back) {
        if (isLoadMoreEnable()) {
            // The counter is raised before the request and rolled back in onFail. From page 3, a
            // failed call returns it to 3 and a retry asks for 4 again.
            pageId++;
            TSAppUtil.app.getApi().buyerChannel_list(clazzTag, pageId, mType.mType, new HttpCallBackBiz<BuyerChannelResp>() {
                @Override
                public void onSuccess(BuyerChannelResp buyerChannelResp) {
                    // A null or empty page list is skipped, but the page info below is still
                    // replaced, so the end-of-list state updates even for an empty page.
                    if (!ArrayUtils.isNullOrEmpty(buyerChannelResp.getRst().getList())) {
                        mResp.getRst().getList().addAll(buyerChannelResp.getRst().getList());
                    }
                    PageInfo pageInfo = buyerChannelResp.getRst().getPageInfo();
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
     * True before any response is held, or when the held response lacks rst or its list.
     */
    public boolean needInit() {
        return mResp == null || mResp.getRst() == null || mResp.getRst().getList() == null;
    }
}
