/*
 * Pages through order search results for one keyword and status, merging each further page into
 * the response kept from the first page. loadInit resets to page 1, stores the response and
 * enables loading more; loadMore fetches the next page, appends its orders to the stored list,
 * updates page info and reports the stored response. Merging dereferences the stored response and
 * its rst, so loadInit must have succeeded before loadMore is called.
 */
package com.jalvatro.bizcommon.commonapi.order.dataloader;

import com.belvitix.lib.dataloader.IDataLoader;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.order.TsTradeAPICommon;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.net.volley.HttpCallBackBiz;

public class ShowOrderSearchDL extends IDataLoader<ShowOrderListResp> {

    Class clazzTag;
    int pageId;
    String keyword;
    ShowOrderListResp mResp;
    String status;

    /**
     * Uses the empty status, the same value as Status.ALL, so the search request carries no status
     * filter.
     */
    public ShowOrderSearchDL(Class clazzTag, String keyword) {
        this.clazzTag = clazzTag;
        this.keyword = keyword;
        pageId = 1;
        status = "";
    }

    public ShowOrderSearchDL(Class clazzTag, String keyword, String status) {
        this.clazzTag = clazzTag;
        this.keyword = keyword;
        pageId = 1;
        this.status = status;
    }

    @Override
    public void loadInit(final UICallBack<ShowOrderListResp> back) {
        // A fresh search always starts from page 1, whatever page an earlier run reached.
        pageId = 1;
        TsTradeAPICommon.getInstance().order_search(clazzTag, pageId, keyword, status,
                new HttpCallBackBiz<ShowOrderListResp>() {
                    @Override
                    public void onSuccess(ShowOrderListResp mResp) {
                        // loadMore does nothing until this first page has arrived.
                        setLoadMoreEnable(true);
                        ShowOrderSearchDL.this.mResp = mResp;
                        back.onSuccess(ShowOrderSearchDL.this.mResp);
                    }

                    @Override
                    public void onFail(Exception error) {
                        back.onFail(error);
                    }
                });
    }

    @Override
    public void loadMore(final UICallBack<ShowOrderListResp> back) {
        if (isLoadMoreEnable()) {
            // Incremented before the request so the callbacks know which page is in flight; after
            // loadInit, the first loadMore requests page 2.
            pageId = pageId + 1;
            TsTradeAPICommon.getInstance().order_search(clazzTag, pageId, keyword, status,
                    new HttpCallBackBiz<ShowOrderListResp>() {
                        @Override
                        public void onSuccess(ShowOrderListResp resp) {
                            // A page without rst is skipped. An empty page adds no orders, but page
                            // info below is still updated.
                            if (resp.getRst() == null || ArrayUtils.isListEmpty(resp.getRst().getOrderList())
                                    || mResp.getRst().getOrderList() == null) {
                            } else {
                                mResp.getRst().getOrderList().addAll(resp.getRst().getOrderList());
                            }
                            if (resp.getRst() != null) {
                                mResp.getRst().setPageInfo(resp.getRst().getPageInfo());
                            }
                            // 新一页并入 mResp 后，回调累积的结果
                            back.onSuccess(ShowOrderSearchDL.this.mResp);
                        }

                        @Override
                        public void onFail(Exception error) {
                            // Rolls back the increment so a retry requests the same page.
                            pageId--;
                            back.onFail(error);
                        }
                    });
        }
    }

    /**
     * Status values for the three-argument constructor; ALL equals the empty status the
     * two-argument constructor sets.
     */
    public interface Status {
        String ALL = "";
        String SUCCESS = "success";
    }
}
