/*
 * Shows a paged list of stocks found for a keyword and lets the user toggle up to five of them
 * into ShareAddStockSelectAct.selectedStocks, a static list shared with the activity. onInitData
 * reads the arguments, builds the loader and adapter and calls onRefresh for the first page.
 * Pull-to-refresh reloads through loadInit, and reaching the last row asks loadMore for more. Each
 * click changes the shared list, redraws the adapter from it and posts an Intent on the TSEvent
 * bus, which onSelectionChanged answers with another redraw.
 */
package com.belvitix.customer.biz.social.publishshare.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.activity.ShareAddStockSelectAct;
import com.belvitix.customer.biz.social.publishshare.adapter.ShareAddStockSelectAdapter;
import com.belvitix.customer.biz.social.publishshare.api.dataloader.ShareAddStockSearchDL;
import com.belvitix.customer.biz.social.publishshare.api.resp.StockListSimpleResp;
import com.ixronex.baseui.BaseFragment;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.ToastUtils;
import com.ixronex.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;

public class ShareAddStockSelectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {

    ShareAddStockSelectAdapter adapter;
    LoadMoreListView stockListView;

    ShareAddStockSearchDL dataLoader;

    /**
     * Stays empty only when no arguments were set; otherwise onInitData overwrites it, with null
     * if the bundle has no keyword.
     */
    String keyword = "";
    ShareAddStockSelectAdapter.StockListAdapterType adapterType;

    SwipeRefreshLayout refreshLayout;

    public ShareAddStockSelectFragment() {
    }

    /**
     * Values go into the arguments bundle, which onInitData reads, so an instance the system
     * recreates through the no-argument constructor keeps them.
     */
    @SuppressLint("ValidFragment")
    public ShareAddStockSelectFragment(String keyword, ShareAddStockSelectAdapter.StockListAdapterType adapterType) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putSerializable("adapterType", adapterType);
        setArguments(args);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_share_add_stock_select;
    }

    @Override

    protected void onInitView() {
        stockListView = getView(LoadMoreListView.class, R.id.activity_stock_list_list);
        refreshLayout = getView(SwipeRefreshLayout.class, R.id.activity_stock_list_refresh);
        refreshLayout.setColorSchemeResources(R.color.global_red);
    }

    @Override
    protected void onInitData() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            adapterType = (ShareAddStockSelectAdapter.StockListAdapterType) getArguments().getSerializable("adapterType");
        }
        // The loader and adapter exist only from here on, so onRefresh, the click handler and
        // onLastItemVisible need onInitData to have run first; onRefresh also needs refreshLayout
        // from onInitView.
        this.dataLoader = new ShareAddStockSearchDL(getClass(), keyword, "");
        this.adapter = new ShareAddStockSelectAdapter(context, adapterType);
        // Only a successful load in onRefresh turns this off, so a failed first load leaves the
        // list hidden.
        adapter.setHideList(true);
        stockListView.setAdapter(adapter);
        onRefresh();
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        stockListView.setOnLastItemVisibleListener(this);
        refreshLayout.setOnRefreshListener(this);
        stockListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past getCount are skipped too, so getItem only sees a valid
                // index.
                if (!adapter.showEmpty && position < adapter.getCount()) { //点击空组件不处理

                    StockModelSimple model = (StockModelSimple) adapter.getItem(position);
                    // Selection toggles by id. The cap guards only adding: with five selected, a
                    // sixth click shows the toast and returns before the adapter or bus is
                    // touched, while deselecting still works.
                    if (isStockSelected(model)) {
                        removeSelectedStock(model);
                    } else {
                        if (ShareAddStockSelectAct.selectedStocks.size() >= 5) {
                            ToastUtils.myToast(getActivity(), "最多选择5个商品～");
                            return;
                        }
                        ShareAddStockSelectAct.selectedStocks.add(model);
                    }
                    // The posted action is the one onSelectionChanged filters on, so any
                    // subscriber checking it can redraw from the same shared list.
                    adapter.setSelectedStocks(ShareAddStockSelectAct.selectedStocks);
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent("shareadd_stock_select_changed");
                    TSEvent.getBus().post(intent);
                }
            }
        });
    }

    /**
     * Matches on id, not object identity, so a stock from a freshly loaded page still counts as
     * selected. A null model or empty id gives false, and the scan stops with false at the first
     * null entry: for [A, null, B], looking up B returns false.
     */
    Boolean isStockSelected(StockModelSimple stockModel) {
        if (stockModel == null || TextUtils.isEmpty(stockModel.id)) {
            return false;
        }
        if (ArrayUtils.isEmpty(ShareAddStockSelectAct.selectedStocks)) {
            return false;
        }
        for (StockModelSimple stock : ShareAddStockSelectAct.selectedStocks) {
            if (stock == null)
                return false;
            else if (stockModel.id.equals(stock.id))
                return true;
        }
        return false;
    }

    /**
     * Removes only the first entry with the same id and returns at once, because a for-each must
     * not go on over a list changed under it. stockModel.id must be non-null; the click handler
     * calls this only after isStockSelected found a match, which needs a non-empty id.
     */
    void removeSelectedStock(StockModelSimple stockModel) {
        if (ArrayUtils.isEmpty(ShareAddStockSelectAct.selectedStocks)) {
            return;
        }
        for (StockModelSimple stock : ShareAddStockSelectAct.selectedStocks) {
            if (stockModel.id.equals(stock.id)) {
                ShareAddStockSelectAct.selectedStocks.remove(stock);
                return;
            }
        }

    }

    @Override
    public void onRefresh() {
        // Both onSuccess and onFail turn the spinner off again.
        refreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack<StockListSimpleResp>() {
            @Override
            public void onSuccess(StockListSimpleResp stockListSimpleResp) {
                refreshLayout.setRefreshing(false);
                adapter.setHideList(false);
                if (stockListSimpleResp != null && stockListSimpleResp.getRst() != null) {
                    adapter.setStockLists(stockListSimpleResp.getRst().stockList, ShareAddStockSelectAct.selectedStocks);
                    adapter.notifyDataSetChanged();
                    // Paging is on only when the reply has pageInfo with hasNext set; a missing
                    // pageInfo turns it off.
                    stockListView.setLoadMoreEnable(
                            stockListSimpleResp.getRst().pageInfo != null ? stockListSimpleResp.getRst().pageInfo
                                    .hasNext : false);

                    if(stockListSimpleResp.getRst().stockList ==null || stockListSimpleResp.getRst().stockList.size() == 0)
                    {
                      stockListView.isEmpty();
                    }

                }

            }

            @Override
            public void onFail(Exception e) {
                // Only the message is shown; the adapter keeps its rows and its hidden state.
                ToastUtils.myToast(getActivity(), e.getMessage());
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Subscribe
    public void onSelectionChanged(Intent intent) {
        // Otto delivers by parameter type, so every Intent posted on this bus reaches here; the
        // action check limits the redraw to selection changes.
        if (intent != null && "shareadd_stock_select_changed".equals(intent.getAction())) {
            adapter.setSelectedStocks(ShareAddStockSelectAct.selectedStocks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onLastItemVisible() {
        // No spinner here; onLastRefreshComplete finishes the list's own loading state on both
        // success and failure.
        dataLoader.loadMore(new UICallBack<StockListSimpleResp>() {
            @Override
            public void onSuccess(StockListSimpleResp stockListSimpleResp) {
                stockListView.onLastRefreshComplete();
                if (stockListSimpleResp != null && stockListSimpleResp.getRst() != null) {
                    adapter.setStockLists(stockListSimpleResp.getRst().stockList, ShareAddStockSelectAct.selectedStocks);
                    adapter.notifyDataSetChanged();
                    // Unlike onRefresh, which switches paging on or off, this marks the end with
                    // isNoMoreLoad when pageInfo is missing or hasNext is false.
                    if (stockListSimpleResp.getRst().pageInfo == null || !stockListSimpleResp.getRst().pageInfo.hasNext) {
                        stockListView.isNoMoreLoad();
                    }

                }
            }

            @Override
            public void onFail(Exception e) {
                stockListView.onLastRefreshComplete();
            }
        });
    }


    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar progressBar) {

    }

}
