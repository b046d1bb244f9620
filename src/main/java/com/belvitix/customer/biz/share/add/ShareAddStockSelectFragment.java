/*
 * Shows a paged list of stocks (items) loaded by ShareAddStockSearchDL for a keyword, and lets the
 * user tap rows to toggle them in the static list ShareAddStockSelectAct.selectedStocks, which
 * holds at most five entries. onInitData reads the keyword and adapter type from the arguments,
 * builds the loader and adapter, then calls onRefresh to load the first page. Reaching the last
 * row calls loadMore for further pages. Each toggle posts an Intent with action
 * "shareadd_stock_select_changed" on the app's Otto bus. onSelectChanged answers that action by
 * re-reading the shared list into the adapter, so the checked marks match the shared selection.
 */
package com.belvitix.customer.biz.share.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.dataloader.ShareAddStockSearchDL;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.api.resp.StockListSimpleResp;
import com.belvitix.customer.base.BaseFragment;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

public class ShareAddStockSelectFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {
    LoadMoreListView listView;
    SwipeRefreshLayout refreshLayout;
    ShareAddStockSelectAdapter adapter;
    ShareAddStockSearchDL searchLoader;
    /**
     * Starts empty; onInitData replaces it with the "keyword" argument when arguments exist, and
     * that value can be null if the bundle lacks the key.
     */
    String keyword = "";

    /**
     * Stays null when the fragment has no arguments, and is passed to the adapter as is.
     */
    ShareAddStockSelectAdapter$StockListAdapterType adapterType;

    public ShareAddStockSelectFragment() {

    }

    /**
     * Values go into the arguments bundle, which onInitData reads, so an instance the system
     * recreates through the empty constructor keeps them.
     */
    @SuppressLint("ValidFragment")
    public ShareAddStockSelectFragment(String keword, ShareAddStockSelectAdapter$StockListAdapterType adapterType) {
        Bundle args = new Bundle();
        args.putString("keyword", keword);
        args.putSerializable("adapterType", adapterType);
        setArguments(args);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.share_add_stock_select_fragment;
    }

    @Override
    protected void onInitView() {
        listView = getView(LoadMoreListView.class, R.id.stock_listview);
        refreshLayout = getView(SwipeRefreshLayout.class, R.id.stock_refresh_view);
        refreshLayout.setColorSchemeResources(R.color.refresh_color);
    }

    @Override
    protected void onInitData() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            adapterType = (ShareAddStockSelectAdapter$StockListAdapterType) getArguments().getSerializable("adapterType");
        }
        // Built only after the arguments are read so the search uses the passed keyword; the third
        // argument is always an empty string here.
        searchLoader = new ShareAddStockSearchDL(getClass(), keyword, "");
        adapter = new ShareAddStockSelectAdapter(context, adapterType);
        // The list stays collapsed until the first load succeeds, when handleResult calls
        // setCollapsed(false).
        adapter.setCollapsed(true);
        listView.setAdapter(adapter);

        // Starts the first load at once, which needs refreshLayout and listView to be set already
        // by onInitView.
        onRefresh();
    }


    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        listView.setOnLastItemVisibleListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the empty placeholder, or on positions past the data such as a footer
                // row, are ignored.
                if (adapter.isEmptyState) return;
                if (position >= adapter.getCount()) return;

                StockModelSimple item = (StockModelSimple) adapter.getItem(position);

                // Membership is checked by id through isSelected; a selected row is removed,
                // otherwise it is added.
                if(isSelected(item))
                    ShareAddStockSelectAct.selectedStocks.remove(item);
                else{
                    // A sixth pick is refused with a toast and nothing is posted; removing an item
                    // is always allowed.
                    if(ShareAddStockSelectAct.selectedStocks.size() >= 5){
                        Utils.showToast(getActivity(), "最多选择5个商品～");
                        return;
                    }
                    ShareAddStockSelectAct.selectedStocks.add(item);
                }

                adapter.setSelectedStocks(ShareAddStockSelectAct.selectedStocks);
                adapter.notifyDataSetChanged();


                // Posted after the adapter is updated so every subscriber, onSelectChanged
                // included, re-syncs with the same shared list.
                Intent intent = new Intent("shareadd_stock_select_changed");
                TSAppUtil.getBus().post(intent);
            }
        });
    }

    /**
     * 验证是否已选中
     */
    Boolean isSelected(StockModelSimple stockModelSimple) {
        // A null or empty selection gives false; otherwise the loop returns on the first entry
        // whose id equals the given item's id.
        if (!ArrayUtils.isNullOrEmpty(ShareAddStockSelectAct.selectedStocks)) {
            for (StockModelSimple tmp : ShareAddStockSelectAct.selectedStocks) {
                if (stockModelSimple.id.equals(tmp.id))
                    return true;
            }
        }

        return false;
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until handleResult or onFail turns it off.
        refreshLayout.setRefreshing(true);
        searchLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object o) {
                StockListSimpleResp resp = (StockListSimpleResp) o;
                handleResult(resp);
            }

            public void handleResult(StockListSimpleResp resp) {
                refreshLayout.setRefreshing(false);
                adapter.setCollapsed(false);

                // On a null response or payload the spinner is already stopped and the list is
                // expanded but keeps its old rows.
                if (resp == null || resp.getRst() == null) return;
                // The current selection goes in with the rows so the adapter can mark chosen
                // stocks.
                adapter.setStocks(resp.getRst().stockList, ShareAddStockSelectAct.selectedStocks);
                adapter.notifyDataSetChanged();
                // Paging turns on only when pageInfo.hasNext is true, and the load-more footer is
                // hidden when the page has no stocks.
                listView.setLoadMoreEnable(resp.getRst().pageInfo.hasNext);
                if (resp.getRst().stockList == null || resp.getRst().stockList.size() == 0)
                    listView.hideLoadMore();
            }

            @Override
            public void onFail(Exception e) {

                Utils.showToast(getActivity(), "获取数据失败");
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout nomoreView, ProgressBar progressBar) {

    }

    @Subscribe
    public void onSelectChanged(Intent intent) {
        if (intent == null) return;
        if (!"shareadd_stock_select_changed".equals(intent.getAction())) return;

        adapter.setSelectedStocks(ShareAddStockSelectAct.selectedStocks);
        adapter.notifyDataSetChanged();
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
        // Continues from the paging state that loadInit started in onRefresh.
        searchLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object o) {
                StockListSimpleResp resp = (StockListSimpleResp) o;
                handleLoadMoreResult(resp);
            }

            public void handleLoadMoreResult(StockListSimpleResp resp) {
                // Reset comes first so the footer leaves its loading state even when the response
                // is null or the call fails.
                listView.resetLoadMore();
                if (resp == null || resp.getRst() == null) return;
                adapter.setStocks(resp.getRst().stockList, ShareAddStockSelectAct.selectedStocks);
                adapter.notifyDataSetChanged();
                // When the server reports no further page, the footer shows its no-more state.
                if (!resp.getRst().pageInfo.hasNext)
                    listView.showNoMore();
            }

            @Override
            public void onFail(Exception e) {
                listView.resetLoadMore();
            }
        });
    }
}
