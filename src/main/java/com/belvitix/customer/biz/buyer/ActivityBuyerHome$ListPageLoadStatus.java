/*
 * Tracks paging and in-flight state separately for the Hot and New stock lists of the activity.
 * Each tab has its own PageInfo and loading flag. The home response seeds both PageInfos through
 * setPageInfos, and each load-more reply replaces one tab's PageInfo through updatePageInfo.
 * startLoading and finishLoad bracket every page request. The list view's load-more footer is
 * touched only when the tab being changed is currentTab, so a reply for the hidden tab leaves the
 * visible footer alone. isOrder comes from the home response and from Hot replies, and the
 * activity sends it back on the next Hot page request.
 */
package com.belvitix.customer.biz.buyer;

import com.belvitix.customer.api.resp.RespBuyerHome$Rst;
import com.belvitix.customer.api.resp.StockListResp$Rst;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.resp.RespBuyerHome;
import com.belvitix.customer.api.resp.StockListResp;

class ActivityBuyerHome$ListPageLoadStatus {
    final ActivityBuyerHome activity;
    /**
     * Starts at New. The activity's switchTab reassigns it, and every "current" method here
     * resolves through it.
     */
    TabNew currentTab;
    private PageInfo hotPageInfo;
    /**
     * Starts at 1. It is overwritten from is_order by setPageInfos and by Hot replies only, and is
     * sent as a request parameter only for Hot pages.
     */
    int isOrder;
    private boolean newLoading;
    private boolean hotLoading;
    private PageInfo newPageInfo;

    ActivityBuyerHome$ListPageLoadStatus(ActivityBuyerHome activity) {
        this.activity = activity;
        this.newLoading = false;
        this.hotLoading = false;
        this.isOrder = 1;
        this.currentTab = TabNew.New;
        this.hotPageInfo = new PageInfo();
        this.newPageInfo = new PageInfo();
        // Both start at page 1, so a load-more before the home response arrives asks for page 2
        // (getCurrentPage() + 1).
        this.hotPageInfo.page = 1;
        this.newPageInfo.page = 1;
    }

    /**
     * Any tab other than Hot is stored as New. rst.pageInfo is dereferenced when which is
     * currentTab, so callers must pass a non-null pageInfo.
     */
    public void updatePageInfo(TabNew which, StockListResp$Rst rst) {
        if (TabNew.Hot == which) {
            this.hotPageInfo = rst.pageInfo;
            this.isOrder = rst.is_order;
        } else {
            this.newPageInfo = rst.pageInfo;
        }
        // A hidden tab's hasNext is applied later, when switchTab calls setLoadMoreStatus.
        if (this.currentTab == which) {
            this.activity.listView.setLoadMoreEnable(rst.pageInfo.hasNext);
        }
    }

    public PageInfo getCurrentPageInfo() {
        return getPageInfo(this.currentTab);
    }

    public PageInfo getPageInfo(TabNew which) {
        return TabNew.Hot == which ? this.hotPageInfo : this.newPageInfo;
    }

    public void finishLoad(TabNew which) {
        if (TabNew.Hot == which) {
            this.hotLoading = false;
        } else {
            this.newLoading = false;
        }
        if (this.currentTab == which) {
            this.activity.listView.resetLoadMore();
        }
    }

    /**
     * Replaces both tabs' paging at once, dropping whatever load-more had advanced. The caller
     * checks that both PageInfos are non-null, because the current one is dereferenced right away.
     */
    public void setPageInfos(RespBuyerHome$Rst rst) {
        this.hotPageInfo = rst.hotStockPageInfo;
        this.newPageInfo = rst.newStockPageInfo;
        this.isOrder = rst.is_order;
        this.activity.listView.setLoadMoreEnable(getCurrentPageInfo().hasNext);
    }

    public void startCurrentLoading() {
        startLoading(this.currentTab);
    }

    public void startLoading(TabNew which) {
        if (TabNew.Hot == which) {
            this.hotLoading = true;
        } else {
            this.newLoading = true;
        }
    }

    public boolean isLoading(TabNew which) {
        return TabNew.Hot == which ? this.hotLoading : this.newLoading;
    }

    public boolean isCurrentLoading() {
        return TabNew.Hot == this.currentTab ? this.hotLoading : this.newLoading;
    }

    public int getCurrentPage() {
        return getPage(this.currentTab);
    }

    /**
     * A null PageInfo gives 0, and so does a tab that is neither Hot nor New. For example, Hot
     * with hotPageInfo.page 3 returns 3, and the next request asks for page 4.
     */
    public int getPage(TabNew which) {
        int i = 0;
        if (TabNew.Hot == which) {
            if (this.hotPageInfo != null) {
                i = this.hotPageInfo.page;
            }
            return i;
        } else if (TabNew.New != which) {
            return 0;
        } else {
            if (this.newPageInfo != null) {
                i = this.newPageInfo.page;
            }
            return i;
        }
    }
}
