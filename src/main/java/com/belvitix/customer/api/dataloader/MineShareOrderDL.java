/*
 * Fetches a user's share-order header in a single request through the API's
 * mine_share_order_header_get call; there is no paging. loadInit stores the response and turns
 * load-more off, and loadMore has an empty body, so only loadInit ever produces a result.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.MineShareOrderHeaderResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class MineShareOrderDL extends IDataLoader<MineShareOrderHeaderResp> {

    Class clazzTag;
    MineShareOrderHeaderResp mResp;
    String userId;

    public MineShareOrderDL(Class clazz, String userId) {
        clazzTag = clazz;
        this.userId = userId;
    }

    @Override
    public void loadInit(final UICallBack<MineShareOrderHeaderResp> callBack) {
        TSAppUtil.app.getApi().mine_share_order_header_get(clazzTag, userId, new HttpCallBackBiz<MineShareOrderHeaderResp>() {

            @Override
            public void onSuccess(MineShareOrderHeaderResp resp) {
                // Turned off because this result has no further pages.
                setLoadMoreEnable(false);

                // Each loadInit replaces the previous result.
                mResp = resp;

                callBack.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                callBack.onFail(e);
            }
        });

    }

    /**
     * Left empty: calling it never requests data or calls callBack.
     */
    @Override
    public void loadMore(final UICallBack<MineShareOrderHeaderResp> callBack) {
    }

}
