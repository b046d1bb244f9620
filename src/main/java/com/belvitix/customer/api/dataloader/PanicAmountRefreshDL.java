/*
 * Fetches a refreshed amount for one activity id through the app's API and keeps the latest
 * response for getmResp. There is no paging: loadMore does nothing and never calls its callback.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.PanicBuyingAmountRefreshResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class PanicAmountRefreshDL extends IDataLoader<PanicBuyingAmountRefreshResp> {
    String activityId;
    Class clazzTag;
    PanicBuyingAmountRefreshResp mResp;

    /**
     * This constructor leaves activityId null, and loadInit passes that null to refreshAmount
     * unchanged.
     */
    public PanicAmountRefreshDL(Class clazzTag) {
        this.clazzTag = clazzTag;
    }

    public PanicAmountRefreshDL(Class clazzTag, String activityId) {
        this.clazzTag = clazzTag;
        this.activityId = activityId;
    }

    @Override
    public void loadInit(final UICallBack<PanicBuyingAmountRefreshResp> back) {
        TSAppUtil.app.getApi().refreshAmount(clazzTag, activityId, new HttpCallBackBiz<PanicBuyingAmountRefreshResp>() {

            @Override
            public void onSuccess(PanicBuyingAmountRefreshResp resp) {
                mResp = resp;
                back.onSuccess(mResp);
            }

            @Override
            public void onFail(Exception e) {
                back.onFail(e);
            }
        });
    }

    @Override
    public void loadMore(UICallBack<PanicBuyingAmountRefreshResp> back) {

    }

    /**
     * Returns null until the first successful loadInit; each later success replaces the value.
     */
    public PanicBuyingAmountRefreshResp getmResp() {
        return mResp;
    }
}
