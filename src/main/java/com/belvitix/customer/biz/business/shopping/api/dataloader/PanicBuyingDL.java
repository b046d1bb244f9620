/*
 * Loads panic-buying data from ShoppingAPI, choosing between the full seckill list and a single
 * activity looked up by id. The constructors fix the class tag, an optional activity id and the
 * isInit flag, and loadInit picks the request from them. If isInit is false, or the id is null or
 * empty, it calls getSecKillList; otherwise it calls getSecKillById. Each success path turns off
 * load-more, stores the response in mResp and forwards it. Failures pass the exception straight to
 * the callback. getResp returns a non-null object even before any load has succeeded.
 */
package com.belvitix.customer.biz.business.shopping.api.dataloader;

import android.text.TextUtils;

import com.belvitix.customer.biz.business.shopping.api.ShoppingAPI;
import com.belvitix.customer.biz.business.shopping.api.resp.PanicBuyingResp;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class PanicBuyingDL extends IDataLoader<PanicBuyingResp> {

    String activityId;
    /**
     * When false, loadInit ignores activityId and requests the full list.
     */
    private boolean isInit = false;
    Class clazzTag;
    PanicBuyingResp mResp;

    /**
     * Passes a null id, so loadInit takes the list request.
     */
    public PanicBuyingDL(Class clazzTag) {
        this(clazzTag, null);
    }

    /**
     * Sets isInit to true, so a non-empty activityId selects the by-id request; for example, an id
     * of "12" calls getSecKillById, while "" falls back to the list.
     */
    public PanicBuyingDL(Class clazzTag, String activityId) {
        this(clazzTag, activityId, true);
    }


    public PanicBuyingDL(Class clazzTag, String activityId, boolean isInit) {
        this.clazzTag = clazzTag;
        this.activityId = activityId;
        this.isInit = isInit;
    }

    @Override
    public void loadInit(final UICallBack<PanicBuyingResp> back) {

        if (!isInit) {
            ShoppingAPI.getInstance().getSecKillList(clazzTag, new HttpCallBackBiz<PanicBuyingResp>() {
                @Override
                public void onSuccess(PanicBuyingResp resp) {
                    // Load-more is switched off on every success, and loadMore fetches nothing in
                    // any case.
                    setLoadMoreEnable(false);
                    mResp = resp;
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception e) {
                    back.onFail(e);
                }
            });
        } else if (TextUtils.isEmpty(activityId)) {
            ShoppingAPI.getInstance().getSecKillList(clazzTag, new HttpCallBackBiz<PanicBuyingResp>() {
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
            ShoppingAPI.getInstance().getSecKillById(clazzTag, activityId, new HttpCallBackBiz<PanicBuyingResp>() {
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
     * Creates an empty response when no load has succeeded, so callers get a non-null object. The
     * next successful load replaces that placeholder.
     */
    public PanicBuyingResp getResp() {
        if (null == mResp) {
            mResp = new PanicBuyingResp();
        }
        return mResp;
    }
}
