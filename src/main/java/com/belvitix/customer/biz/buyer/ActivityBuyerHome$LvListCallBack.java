/*
 * Handles the reply to one load-more request for a single tab. The activity creates a new instance
 * for each request and calls setTab before sending it, so the reply is applied to the tab that was
 * current at request time, even if the user has switched since. Both the success and failure paths
 * first clear that tab's loading flag. The success path then records the new PageInfo and appends
 * the returned stocks to that tab's list. The adapter and any toast are touched only while that
 * tab is still shown.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;

import com.belvitix.customer.R;
import com.belvitix.customer.api.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.belvitix.customer.api.model.StockModel;
import com.taltedex.net.volley.response.BaseResp;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;

import java.util.ArrayList;
import java.util.List;

class ActivityBuyerHome$LvListCallBack extends HttpCallBackBiz {
    final ActivityBuyerHome activity;
    /**
     * Must be set before the request is sent. finishRequest and all of the visibility checks
     * compare against it.
     */
    TabNew tab;

    ActivityBuyerHome$LvListCallBack(ActivityBuyerHome activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp response) {
        handleResponse((StockListResp) response);
    }

    public void setTab(TabNew tab) {
        this.tab = tab;
    }

    public synchronized void handleResponse(StockListResp resp) {
        // The flag is cleared before validation, so even a malformed reply lets the next scroll
        // start another request.
        finishRequest();
        // The pageInfo check protects updatePageInfo, which dereferences it. A bad reply for a
        // hidden tab is dropped silently.
        if (resp == null || resp.rst == null || resp.rst.pageInfo == null) {
            if (this.activity.loadStatus.currentTab == this.tab) {
                Utils.showToast((Context) this.activity.context, (CharSequence) this.activity.context.getString(R.string.t_tip_server_exception));
            }
        } else {
            int currentPage = this.activity.loadStatus.getPage(this.tab);
            int receivePage = resp.rst.pageInfo.page;
            // PageInfo is updated before the items are appended, so the footer's hasNext matches
            // the page just received.
            this.activity.loadStatus.updatePageInfo(this.tab, resp.rst);
            if (resp.rst.stockList != null) {
                ArrayList<StockModel> stocks = resp.rst.stockList;
                List<StockModel> stockList = this.activity.getStockList(this.tab);
                // getStockList returns the activity's own list, so appending here grows the data
                // that a hidden tab will show when switched to.
                stockList.addAll(stocks);
                if (this.activity.loadStatus.currentTab == this.tab) {
                    this.activity.stockAdapter.setDatas((ArrayList) stockList);
                    this.activity.stockAdapter.notifyDataSetChanged();
                    // An empty list after appending hides the footer instead of leaving an empty
                    // load-more row.
                    if (ArrayUtils.isNullOrEmpty(stockList)) {
                        this.activity.listView.hideLoadMore();
                    }
                }
            }
        }
    }

    @Override
    public synchronized void onFail(Exception e) {
        finishRequest();
        // Only BizException messages reach the user. Other failures just clear the loading flag.
        if (this.activity.loadStatus.currentTab == this.tab && (e instanceof BizException)) {
            Utils.showToast((Context) this.activity.context, (CharSequence) e.getMessage());
        }
    }

    private void finishRequest() {
        this.activity.loadStatus.finishLoad(this.tab);
    }
}
