/*
 * Pages through the order list for one status filter, keeping the first page's response as the
 * store that later pages are merged into. loadInit resets to page 1, stores the response and
 * enables loading more. loadMore requests the next page, appends its orders to the stored list,
 * replaces the stored page info, then reports the stored response. Merging needs that stored
 * response, so loadInit must have succeeded before loadMore has any effect.
 */
package com.jalvatro.bizcommon.commonapi.order.dataloader;

import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.order.TsTradeAPICommon;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.HttpCallBackBiz;

public class ShowOrderListDL extends IDataLoader<ShowOrderListResp> {

    Class clazzTag;
    /**
     * The last page requested; it is 1 after construction and after each loadInit.
     */
    int pageId;
    /**
     * Accumulated result; later pages are appended to its order list in place.
     */
    ShowOrderListResp mResp;
    String status;

    public ShowOrderListDL(Class clazzTag, String status) {
        this.clazzTag = clazzTag;
        this.status = status;
        pageId = 1;
    }

    @Override
    public void loadInit(final UICallBack<ShowOrderListResp> back) {
        pageId = 1;
        TsTradeAPICommon.getInstance().order_list(clazzTag, pageId, status, new HttpCallBackBiz<ShowOrderListResp>() {
            @Override
            public void onSuccess(ShowOrderListResp mResp) {
                setLoadMoreEnable(true);
                ShowOrderListDL.this.mResp = mResp;
                back.onSuccess(ShowOrderListDL.this.mResp);
            }

            @Override
            public void onFail(Exception error) {
                back.onFail(error);
            }
        });
    }

    @Override
    public void loadMore(final UICallBack<ShowOrderListResp> back) {
        // While load-more is disabled the call returns without invoking either callback.
        if (isLoadMoreEnable()) {
            pageId = pageId + 1;
            TsTradeAPICommon.getInstance().order_list(clazzTag, pageId, status, new HttpCallBackBiz<ShowOrderListResp>() {
                @Override
                public void onSuccess(ShowOrderListResp resp) {
                    // If either response or its rst is missing nothing is merged, yet the stored
                    // response, possibly null, is still reported.
                    if(resp != null && resp.getRst() != null && mResp != null && mResp.getRst() != null){
                        if (ArrayUtils.isListEmpty(resp.getRst().getOrderList())
                                || mResp.getRst().getOrderList() == null) {
                        } else {
                            mResp.getRst().getOrderList().addAll(resp.getRst().getOrderList());
                        }
                        // Page info is replaced even when the new page brought no orders.
                        mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                    }
                    // 新一页并入 mResp 后，回调累积的结果
                    back.onSuccess(mResp);
                }

                @Override
                public void onFail(Exception error) {
                    // Undoes the increment so the next loadMore asks for the same page again; a
                    // failed request for page 3 leaves pageId at 2.
                    pageId--;

                    back.onFail(error);
                }
            });
        }
    }
}
