/*
 * Loads the detail of one buyer state by its id and pages through its comments with
 * buyerState_detail. loadInit fetches page 1, which carries the detail, and keeps the whole
 * response. loadMore fetches later pages and takes only their comments, appending them into the
 * held response's nested comment list and replacing its page info. needInit reports whether a
 * comment list is held.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.api.resp.BuyerStateDetailResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

import java.util.ArrayList;

public class BuyerStateDetailDL extends IDataLoader<BuyerStateDetailResp> {
    BuyerStateDetailResp mResp;
    Class clazzTag;
    int pageId;
    String mBuyerStateId;

    public BuyerStateDetailDL(Class tag, String stateId) {
        this.clazzTag = tag;
        mBuyerStateId = stateId;
        pageId = 1;
    }

    public BuyerStateDetailResp getResp() {
        return mResp;
    }

    @Override
    public void loadInit(final UICallBack<BuyerStateDetailResp> back) {
        // Restarts paging, so the next loadMore requests page 2.
        pageId = 1;
        TSAppUtil.app.getApi().buyerState_detail(clazzTag, mBuyerStateId, pageId, new HttpCallBackBiz<BuyerStateDetailResp>() {

            @Override
            public void onSuccess(BuyerStateDetailResp t) {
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

    public void performLoadInit(ArrayList<BuyerStateItem> models) {
    }

    @Override
    public void loadMore(final UICallBack<BuyerStateDetailResp> back) {
        if (isLoadMoreEnable()) {
            // Raised before the request and lowered in onFail, so a failed page is asked for again
            // on retry.
            pageId++;
            TSAppUtil.app.getApi().buyerState_detail(clazzTag, mBuyerStateId, pageId, new HttpCallBackBiz<BuyerStateDetailResp>() {
                @Override
                public void onSuccess(BuyerStateDetailResp resp) {
                    // Only the nested comment list is merged from later pages; the rest of each
                    // later response is dropped, and the detail from page 1 stays. Requires a
                    // prior successful loadInit.
                    mResp.getRst().getCommentList().getCommentList().addAll(resp.getRst().getCommentList().getCommentList());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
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
     * True before the first successful init, or when the response lacks rst or its comment list.
     */
    public boolean needInit() {
        return mResp == null || mResp.getRst() == null || mResp.getRst().getCommentList() == null;
    }

}
