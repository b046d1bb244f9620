/*
 * Fetches a refreshed amount response for one activity through ShoppingAPI.refreshAmount and
 * passes it to the UI callback. loadInit sends the class tag and activity id given to the
 * constructor. On success it stores the response in mResp before forwarding it, so getmResp
 * returns null until a load succeeds. loadMore does nothing.
 */
package com.belvitix.customer.biz.business.shopping.api.dataloader;

import com.belvitix.customer.biz.business.shopping.api.ShoppingAPI;
import com.belvitix.customer.biz.business.shopping.api.resp.PanicBuyingAmountRefreshResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class PanicAmountRefreshDL extends IDataLoader<PanicBuyingAmountRefreshResp> {

    String activityId;
    Class clazzTag;
    PanicBuyingAmountRefreshResp mResp;

    public PanicAmountRefreshDL(Class clazzTag, String activityId) {
        this.activityId = activityId;
        this.clazzTag = clazzTag;
    }

    @Override
    public void loadInit(final UICallBack<PanicBuyingAmountRefreshResp> back) {

        ShoppingAPI.getInstance().refreshAmount(clazzTag, activityId, new HttpCallBackBiz<PanicBuyingAmountRefreshResp>() {
            @Override
            public void onSuccess(PanicBuyingAmountRefreshResp resp) {
                // Stored before the callback runs, so code inside back.onSuccess can already read
                // it through getmResp.
                mResp = resp;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    /**
     * Returns the last successful response, or null if none has arrived; a failed load leaves the
     * earlier value in place.
     */
    public PanicBuyingAmountRefreshResp getmResp() {
        return mResp;
    }

    /**
     * Left empty, so a loadMore call never invokes its callback.
     */
    @Override
    public void loadMore(UICallBack<PanicBuyingAmountRefreshResp> back) {

    }
}
