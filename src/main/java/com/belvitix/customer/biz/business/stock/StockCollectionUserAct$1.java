package com.belvitix.customer.biz.business.stock;

import android.view.View;

import com.belvitix.customer.biz.business.stock.api.resp.StockCollectionUserResp;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

/**
 * Handles one page reply, using the page the request was made for.
 */
class StockCollectionUserAct$1
    extends HttpCallBackBiz
{

    final StockCollectionUserAct act;
    final int page;

    StockCollectionUserAct$1(StockCollectionUserAct act)
    {
        super();
        this.act = act;
        this.page = act.page;
        // hotpatch: reference BreakPreverified so the class is not pre-verified
        try
        {
            Class<BreakPreverified> marker = BreakPreverified.class;
        }
        catch (Throwable e) {}
    }

    @Override
    public void onSuccess(BaseResp baseResp)
    {
        handleResponse((StockCollectionUserResp)baseResp);
    }

    public void handleResponse(StockCollectionUserResp resp)
    {
        // Stops whichever indicator was started: the swipe spinner for page 1, the load-more
        // footer otherwise.
        if (page == 1)
            act.mSwipeRefreshLayout.setRefreshing(false);
        else
            act.mListView.onLastRefreshComplete();
        // An empty like list counts as no data. For a later page that leaves both the list and the
        // load-more setting unchanged.
        if (resp != null && resp.getRst() != null && resp.getRst().getLikeList().size() > 0)
        {
            if (page == 1)
                act.adapter.replaceAll(resp.getRst().getLikeList());
            else
                act.adapter.addAll(resp.getRst().getLikeList());
            // Without page info, further loading is turned off.
            if (resp.getRst().getPageInfo() != null)
                act.mListView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
            else
                act.mListView.setLoadMoreEnable(false);
            if (page == 1)
                act.mEmptyIv.setVisibility(View.GONE);
        } else
        if (page == 1)
            act.mEmptyIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail(Exception exception)
    {
        // On page 1 the empty image shows even if the adapter still holds older items. On later
        // pages page is rolled back so the same page is requested again.
        if (page == 1)
        {
            act.mSwipeRefreshLayout.setRefreshing(false);
            act.mEmptyIv.setVisibility(View.VISIBLE);
            return;
        } else
        {
            act.mListView.onLastRefreshComplete();
            act.page--;
            return;
        }
    }
}
