/*
 * Shows one buyer's stock items in a pull-to-refresh list with a sort bar as its header, and lets
 * callers read the items selected in the adapter. onInitView builds the list and sort bar and
 * wires the clicks, then onInitData reads the buyer id and count from the arguments, builds the
 * loader and adapter, and starts the first load. The loader, the adapter and the sort bar share
 * one SearchPolicy object. Reaching the list's end pages further results through the same loader.
 */
package com.belvitix.customer.biz.social.publishshare.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.application.TSAppUtil;
import com.ixronex.baseui.BaseFragment;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.adapter.BuyerShopBabyAdapter;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.jalvatro.bizcommon.commonapi.search.dataloader.NewStockSearchDL;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.commonapi.search.resp.StockSearchResp;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 个人商品页底层
 */

public class MineShopFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    LoadMoreListView listView;
    LinearLayout headerLayout;
    RelativeLayout relativeLayout;
    RelativeLayout timeLayout;
    RelativeLayout priceLayout;
    RelativeLayout soldLayout;

    TextView relativeText, timeText, priceText, soldText;
    ImageView priceArrow;

    NewStockSearchDL searchLoader;
    SwipeRefreshLayout refreshLayout;

    /**
     * The same instance goes to the loader and the adapter, and the sort clicks change its
     * order_by and sort_type in place before reloading.
     */
    SearchPolicy searchPolicy = new SearchPolicy();
    BuyerShopBabyAdapter adapter;

    /**
     * Count read from the arguments and passed unchanged to the adapter constructor.
     */
    int num;

    String buyerId;

    /**
     * Stores buyerId and num under the keys buyer_id and num, which onInitData reads back, so the
     * fragment relies on being built here.
     */
    public static MineShopFrag newInstance(String buyerId,int num) {
        MineShopFrag fragment = new MineShopFrag();
        Bundle mBundle = new Bundle();
        mBundle.putString("buyer_id",buyerId);
        mBundle.putInt("num",num);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.frag_mine_shop;
    }

    /**
     * The sort bar is inflated with the list as parent but not attached, then added as a list
     * header so it scrolls with the items. Each sort layout sends its clicks to onClick in this
     * fragment.
     */
    @Override
    protected void onInitView() {
        listView = (LoadMoreListView) mContentView.findViewById(R.id.gv_new_stock);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.incl_shop_bar, listView, false);
        headerLayout = (LinearLayout) view.findViewById(R.id.ll_new_sort_bar);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_relative);
        relativeText = (TextView) view.findViewById(R.id.tv_relative);
        soldLayout = (RelativeLayout) view.findViewById(R.id.rl_sold);
        soldText = (TextView) view.findViewById(R.id.tv_sold);
        timeLayout = (RelativeLayout) view.findViewById(R.id.rl_time);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        priceLayout = (RelativeLayout) view.findViewById(R.id.rl_price);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        priceArrow = (ImageView) view.findViewById(R.id.iv_arrow);

        relativeLayout.setOnClickListener(this);
        soldLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);

        listView.addHeaderView(view);
        relativeText.setSelected(true);
        listView.setOnLastItemVisibleListener(this);

        refreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.swipe_layout);
        refreshLayout.setColorSchemeResources(R.color.c6);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Must run after onInitView, because loadData turns on the refresh spinner in refreshLayout
     * right away.
     */
    @Override
    protected void onInitData() {
        buyerId = getArguments().getString("buyer_id");
        num=getArguments().getInt("num");
        searchPolicy.buyer_id = buyerId;
        // The loader keeps this searchPolicy, already holding the buyer id, together with two
        // empty strings and a fixed code string.
        searchLoader = new NewStockSearchDL(getClass(), "", "", searchPolicy,"10005");
        adapter = new BuyerShopBabyAdapter(getActivity(), searchPolicy, true, num);

        loadData();
    }

    /**
     * Reloads from the first page with loadInit, and the spinner stays on until either callback
     * fires. On success the adapter's data is replaced and the adapter is set on the list again.
     * Load-more is enabled only when the page info reports a further page. A null response or null
     * rst just stops the spinner and leaves the shown list as it was.
     */
    private void loadData() {
        refreshLayout.setRefreshing(true);
        searchLoader.loadInit(new UICallBack<StockSearchResp>() {
            @Override
            public void onSuccess(StockSearchResp res) {
                refreshLayout.setRefreshing(false);
                if (res == null || res.rst == null) {
                    return;
                }
                StockSearchResp.Rst srcData = res.rst;
                adapter.setDatas(srcData.stockList);
                listView.setAdapter(adapter);
                listView.setLoadMoreEnable(srcData.pageInfo.hasNext);
                if  (ArrayUtils.isEmpty(srcData.stockList)) {
                    listView.isEmpty();
                }
            }

            @Override
            public void onFail(Exception e) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onSetListener() {

    }

    /**
     * Each sort label other than price ignores a tap when its order_by is already active, so
     * nothing reloads. Otherwise it selects only its own text, hides the price arrow and sets its
     * order_by with descending sort. It then reloads from the first page and reports the sort
     * event.
     */
    @Override
    public void onClick(View v) {
        if (v == relativeLayout) {
            if (TextUtils.equals(searchPolicy.order_by, "relative")) {
                return;
            }
            relativeText.setSelected(true);
            priceText.setSelected(false);
            soldText.setSelected(false);
            timeText.setSelected(false);
            priceArrow.setVisibility(View.INVISIBLE);
            searchPolicy.order_by = "relative";
            searchPolicy.sort_type = "desc";
            loadData();
            reportSortEvent(buyerId, "general");
        } else if (v == soldLayout) {
            if (TextUtils.equals(searchPolicy.order_by, "sold")) {
                return;
            }
            relativeText.setSelected(false);
            priceText.setSelected(false);
            soldText.setSelected(true);
            timeText.setSelected(false);
            priceArrow.setVisibility(View.INVISIBLE);
            searchPolicy.order_by = "sold";
            searchPolicy.sort_type = "desc";
            loadData();
            reportSortEvent(buyerId, "sales");
        } else if (v == timeLayout) {
            if (TextUtils.equals(searchPolicy.order_by, "time")) {
                return;
            }
            relativeText.setSelected(false);
            priceText.setSelected(false);
            soldText.setSelected(false);
            timeText.setSelected(true);
            priceArrow.setVisibility(View.INVISIBLE);
            searchPolicy.order_by = "time";
            searchPolicy.sort_type = "desc";
            loadData();
            reportSortEvent(buyerId, "new");
        } else if (v == priceLayout) {
            // Unlike the other labels, price never skips a repeated tap, because a repeat flips
            // the direction. Example: starting from sold, three taps on price give desc, then asc,
            // then desc.
            relativeText.setSelected(false);
            priceText.setSelected(true);
            soldText.setSelected(false);
            timeText.setSelected(false);
            priceArrow.setVisibility(View.VISIBLE);

            // switching from another sort starts descending, repeated taps toggle the direction
            if (!TextUtils.equals(searchPolicy.order_by, "price")) {
                priceArrow.setImageResource(R.drawable.btn_price_desc);
                searchPolicy.sort_type = "desc";
            } else {
                if (TextUtils.equals(searchPolicy.sort_type, "desc")) {
                    priceArrow.setImageResource(R.drawable.btn_price_asc);
                    searchPolicy.sort_type = "asc";
                } else {
                    priceArrow.setImageResource(R.drawable.btn_price_desc);
                    searchPolicy.sort_type = "desc";
                }
            }
            // Set only after the check above, which needs the previous order_by to tell a first
            // tap from a repeat.
            searchPolicy.order_by = "price";
            loadData();
            reportSortEvent(buyerId, "price");
        }
    }

    /**
     * Fetches the next page through the same loader and policy, passing only this page's stockList
     * to setDatas. The loading footer is closed on both success and failure, and load-more follows
     * the new page info.
     */
    @Override
    public void onLastItemVisible() {
        searchLoader.loadMore(new UICallBack<StockSearchResp>() {
            @Override
            public void onSuccess(StockSearchResp res) {
                listView.onLastRefreshComplete();
                adapter.setDatas(res.rst.stockList);
                adapter.notifyDataSetChanged();
                listView.setLoadMoreEnable(res.rst.pageInfo.hasNext);
            }

            @Override
            public void onFail(Exception e) {
                listView.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout llLoading, ProgressBar pbLoading) {

    }

    /**
     * Returns null until onInitData has built the adapter, and the adapter's selected items after
     * that.
     */
    public LinkedList<StockSearchModel> getSelectedItems() {
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectIndex();
    }

    /**
     * A pull-to-refresh reloads the first page with whatever sort is active.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Sends two analytics events, one with buyerid and the sort name under searchRankResult and
     * one with only buyerid. The sort names differ from the order_by values: for example, order_by
     * sold is reported as sales and time as new.
     */
    public void reportSortEvent(String id, String sort) {
        Map<String, String> params = new HashMap<>();
        params.put("buyerid", id);
        params.put("searchRankResult", sort);
        CollectUserData.onEvent(TSAppUtil.sApp, "540015", "商品排序按钮", params);

        Map<String, Object> mvParams = new HashMap<>();
        mvParams.put("buyerid", id);
        MGVegetaGlass.instance().event("10000096", mvParams);
    }

}
