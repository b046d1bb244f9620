/*
 * Loads the user's coupon list page by page through TsOrderApi.coupon_list for one request type,
 * merging every later page into the first response. loadInit resets the page to 1 and keeps the
 * reply in mResp, and loadMore appends the next page's coupons and page info to it, so loadInit
 * must succeed before loadMore.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.dataloader;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.CouponListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo.MineVoucherAct;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.taltedex.net.volley.HttpCallBackBiz;

public class MineVoucherDL extends IDataLoader<CouponListResp> {
    Class clazzTag;
    /**
     * Its mType value is sent with every request, so one loader instance fetches one kind of list.
     */
    MineVoucherAct.RequestType mType;

    public MineVoucherDL(Class clazzTag, MineVoucherAct.RequestType type) {
        this.clazzTag = clazzTag;
        this.mType = type;
        pageId = 1;
    }

    int pageId;

    CouponListResp mResp;

    @Override
    public void loadInit(final UICallBack<CouponListResp> back) {
        try {
            pageId = 1;
            TsOrderApi.getInstance().coupon_list(clazzTag, pageId, mType.mType, new HttpCallBackBiz<CouponListResp>() {
                @Override
                public void onSuccess(CouponListResp resp) {
                    setLoadMoreEnable(true);
                    mResp = resp;
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception error) {
                    back.onFail(error);
                }

            });
        } catch (Exception e) {
            // An exception thrown while starting the request is only printed, and back gets
            // neither onSuccess nor onFail.
            e.printStackTrace();
        }
    }

    @Override
    public void loadMore(final UICallBack<CouponListResp> back) {

        if (isLoadMoreEnable()) {

            // Raised before the request, so the first loadMore asks for page 2; onFail lowers it
            // again for a retry.
            pageId++;
            TsOrderApi.getInstance().coupon_list(clazzTag, pageId, mType.mType, new HttpCallBackBiz<CouponListResp>() {
                @Override
                public void onSuccess(CouponListResp resp) {
                    // Adds into the list held by the first response, so the caller sees every
                    // coupon loaded so far.
                    mResp.getRst().getCoupons().addAll(resp.getRst().getCoupons());
                    mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    back.onSuccess(mResp);

                }

                @Override
                public void onFail(Exception error) {
                    pageId--;
                    back.onFail(error);
                }
            });

        }

    }

}
