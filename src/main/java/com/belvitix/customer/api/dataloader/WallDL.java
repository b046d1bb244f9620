/*
 * Loads a paged wall list for one category through the app API and keeps one growing response
 * across pages. loadInit fetches the first page, stores it and turns load-more on. loadMore asks
 * from the saved cursor, appends the new walls into the stored response and passes that whole
 * response on, so the callback sees every page loaded so far.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.WallListResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class WallDL extends IDataLoader<WallListResp> {
    /**
     * Accumulated response. loadMore appends into it, so it must come from a successful loadInit
     * first.
     */
    WallListResp mResp;
    Class clazzTag;
    /**
     * Paging cursor sent to wall_list, taken from the flow info of the latest page received.
     */
    int lastId;
    String categoryId;

    public WallDL(Class clazzTag, String cid) {
        this.clazzTag = clazzTag;
        this.lastId = 0;
        this.categoryId = cid;
    }

    @Override
    public void loadInit(final UICallBack<WallListResp> callback) {
        // A reload always asks from cursor 0, the first page; the cursor itself moves only when that
        // page arrives, so after a failed reload loadMore goes on from the list still shown.
        TSAppUtil.app.getApi().wall_list(clazzTag, 0, categoryId, new HttpCallBackBiz<WallListResp>() {
            @Override
            public void onSuccess(WallListResp t) {
                setLoadMoreEnable(true);

                mResp = t;

                lastId = mResp.getRst().getFlowInfo().lastId;
                callback.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                callback.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<WallListResp> callback) {
        // When load-more is off, the call returns at once and the callback is never invoked.
        if (isLoadMoreEnable()) {
            TSAppUtil.app.getApi().wall_list(clazzTag, lastId, categoryId, new HttpCallBackBiz<WallListResp>() {
                @Override
                public void onSuccess(WallListResp t) {
                    mResp.getRst().getWalls().addAll(t.getRst().getWalls());
                    mResp.getRst().setFlowInfo(t.getRst().getFlowInfo());

                    lastId = t.getRst().getFlowInfo().lastId;
                    callback.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    callback.onFail(e);
                }
            });
        }
    }
}
