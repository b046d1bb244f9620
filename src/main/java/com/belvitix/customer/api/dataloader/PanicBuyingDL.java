/*
 * Loads one PanicBuyingResp through the app's API. Whether an activity id was given decides
 * between the getSecKillList call and the getSecKillById call. The result is kept for getmResp,
 * and load-more is switched off because loadMore does nothing.
 */
package com.belvitix.customer.api.dataloader;

import android.text.TextUtils;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.PanicBuyingResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class PanicBuyingDL extends IDataLoader<PanicBuyingResp> {
    String activityId;
    Class clazzTag;
    PanicBuyingResp mResp;

    public PanicBuyingDL(Class clazzTag) {
        this.clazzTag = clazzTag;
    }

    public PanicBuyingDL(Class clazzTag, String activityId) {
        this.clazzTag = clazzTag;
        this.activityId = activityId;
    }

    @Override
    public void loadInit(final UICallBack<PanicBuyingResp>
                                 back) {

        // TextUtils.isEmpty is true for both null and an empty string, so the one-argument
        // constructor or an empty id selects the list request; any other id is sent to
        // getSecKillById.
        if (TextUtils.isEmpty(activityId)) {
            TSAppUtil.app.getApi().getSecKillList(clazzTag, new HttpCallBackBiz<PanicBuyingResp>() {

                @Override
                public void onSuccess(PanicBuyingResp resp) {
                    setLoadMoreEnable(false);
                    mResp = resp;
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    back.onFail(e);
                }
            });
        } else {
            TSAppUtil.app.getApi().getSecKillById(clazzTag, activityId, new HttpCallBackBiz<PanicBuyingResp>() {

                @Override
                public void onSuccess(PanicBuyingResp resp) {
                    setLoadMoreEnable(false);
                    mResp = resp;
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
    public void loadMore(UICallBack<PanicBuyingResp> back) {

    }

    /**
     * Never returns null: before any successful load it creates an empty PanicBuyingResp and
     * stores it, so repeated calls return the same object until loadInit replaces it.
     */
    public PanicBuyingResp getmResp() {
        if (mResp == null) {
            mResp = new PanicBuyingResp();
        }
        return mResp;
    }
}
