/*
 * Pages through the coupon list via the API's coupon_list call, filtered by the mType field of the
 * request type given to the constructor. loadInit fetches page 1 inside a try/catch, stores the
 * response and enables load-more. loadMore requests the following page and merges its coupons and
 * page info into the stored response, which needs a successful loadInit first.
 */
package com.belvitix.customer.api.dataloader;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.CouponListResp;
import com.belvitix.customer.biz.mine.MineVoucherAct$RequestType;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;

public class MineVoucherDL extends IDataLoader<CouponListResp> {
    
    Class clazzTag;
    CouponListResp mResp;
    /**
     * Its mType field is sent as the coupon filter on every request.
     */
    MineVoucherAct$RequestType mType;
    
    //每次加载更多时自动加1
    int pageId;
    
    public MineVoucherDL(Class clazz, MineVoucherAct$RequestType type) {
        clazzTag = clazz;
        mType = type;
        pageId = 1;
    }
    
    @Override
    public void loadInit(final UICallBack<CouponListResp> callBack) {
        // An exception thrown while issuing the request, such as from a null mType, is printed
        // here and callBack gets neither onSuccess nor onFail.
        try {
            // A reload starts again from page 1.
            pageId = 1;
            
            TSAppUtil.app.getApi().coupon_list(clazzTag, pageId, mType.mType, new HttpCallBackBiz<CouponListResp>() {
                @Override
                public void onSuccess(CouponListResp obj) {
                    
                    // Load-more is enabled only after a first page is stored.
                    setLoadMoreEnable(true);
                    
                    mResp = obj;
                    
                    callBack.onSuccess(mResp);
                }
                
                @Override
                public void onFail(Exception e) {
                    callBack.onFail(e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    @Override
    public void loadMore(final UICallBack<CouponListResp> callBack) {
        
        if (isLoadMoreEnable()) {
            // Incremented before sending, so the next page is requested.
            pageId++;
            
            TSAppUtil.app.getApi().coupon_list(clazzTag, pageId, mType.mType, new HttpCallBackBiz<CouponListResp>() {
                
                @Override
                public void onSuccess(CouponListResp obj) {
                    // Appends the new coupons and replaces page info with the latest page's, so
                    // the list holds all pages loaded.
                    mResp.getRst().getCoupons().addAll(obj.getRst().getCoupons());
                    mResp.getRst().setPageInfo(obj.getRst().getPageInfo());
                    
                    callBack.onSuccess(mResp);
                }
                
                @Override
                public void onFail(Exception e) {
                    // Rolls back the advance; e.g. a failed page 2 returns pageId to 1 and the
                    // next loadMore retries page 2.
                    pageId--;
                    callBack.onFail(e);
                }
            });
        }
        
    }
    
}
