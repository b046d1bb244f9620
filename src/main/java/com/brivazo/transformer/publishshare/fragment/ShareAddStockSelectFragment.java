/*
 * Lists stock items from a configurable request path and lets the user tick up to a set number of
 * them, keeping the choices in a list passed in through the arguments. onInitData reads the path,
 * list type, starting selection and limit, builds the loader and adapter, and calls onRefresh for
 * the first page, while scrolling to the end loads further pages. Each tap toggles an item in the
 * selection by id, hands the selection to the adapter and posts an intent on the event bus. When a
 * first load fails or returns no items, an empty image chosen by list type is shown.
 */
package com.brivazo.transformer.publishshare.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixronex.baseui.BaseFragment;
import com.ixronex.view.LoadMoreListView;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.transformer.R;
import com.brivazo.transformer.publishshare.adapter.ShareAddStockSelectAdapter;
import com.brivazo.transformer.publishshare.adapter.ShareAddStockSelectAdapter.StockListAdapterType;
import com.brivazo.transformer.publishshare.api.dataloader.ShareAddStockSearchDL;
import com.brivazo.transformer.publishshare.api.resp.StockListSimpleResp;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;

import java.util.ArrayList;

/**
 * 晒单 列表页面
 *
 */
public class ShareAddStockSelectFragment extends BaseFragment implements OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    /**
     * Argument keys read in onInitData; whoever creates this fragment must use these same keys.
     */
    public static String TYPE = "type";
    public static String REQ_URL = "req_url";
    public static String DATA = "data";
    public static String MAX_NUM = "max_num";

    /**
     * Stays empty unless the arguments supply REQ_URL, and is handed to the loader as its request
     * path.
     */
    String requestPath = "";

    ShareAddStockSelectAdapter mAdapter;
    SwipeRefreshLayout mSwipRefreshLayout;
    LoadMoreListView mLoadMoreListView;
    ShareAddStockSearchDL shareAddStockSearchDL;

    StockListAdapterType type;
    /**
     * The selected items. This same list is given to the adapter on every load and every change so
     * it can mark them.
     */
    ArrayList<StockModelSimple> stockModelSimples;

    ImageView mEmptyIv;

    /**
     * Selection limit; it stays at 5 only when the fragment has no arguments.
     */
    int mMaxSelected = 5;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_shareadd_stock_select_list;
    }

    @Override
    protected void onInitView() {
        mLoadMoreListView = getView(LoadMoreListView.class, R.id.listview);
        mSwipRefreshLayout = getView(SwipeRefreshLayout.class,R.id.swiperefreshlayout);
        mEmptyIv = getView(ImageView.class,R.id.iv_share_add_stock_empty);
        mSwipRefreshLayout.setColorSchemeResources(R.color.ts_red);

    }

    @Override
    protected void onInitData() {
        if (getArguments() != null) {
            requestPath = getArguments().getString(REQ_URL);
            type = (StockListAdapterType) getArguments().getSerializable(TYPE);
            stockModelSimples = (ArrayList<StockModelSimple>) getArguments().getSerializable(DATA);
            // MAX_NUM is read as a Serializable and cast to Integer, so it must be stored as a
            // boxed int.
            mMaxSelected = (Integer)getArguments().getSerializable(MAX_NUM);
        }
        shareAddStockSearchDL = new ShareAddStockSearchDL(getClass(), requestPath, "");
        mAdapter = new ShareAddStockSelectAdapter(context, type);
        // Init status stays true until the first load answers, when onRefresh clears it.
        mAdapter.setInitStatus(true);
        // The adapter is attached before the first response, which later fills it through
        // setDatas.
        mLoadMoreListView.setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        mLoadMoreListView.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores taps when the adapter is flagged empty or when the position is past its
                // item count.
                if (mAdapter.isEmpty == false && i < mAdapter.getCount()) {
                    StockModelSimple model = (StockModelSimple) mAdapter.getItem(i);
                    if (contains(model)) {
                        removeItem(model);
                    } else {
                        // The cap is checked only when adding. With mMaxSelected 5 and five items
                        // chosen, a sixth tap shows the limit toast and returns before the adapter
                        // or the bus is touched, while removals are always allowed.
                        if (stockModelSimples.size() >= mMaxSelected) {
                            if (mMaxSelected == 1) {
                                ToastUtils.showToast(getActivity(), "分享一件你最喜欢的商品呦");
                                return;
                            } else {
                                ToastUtils.showToast(getActivity(), "最多选择" + mMaxSelected + "个商品～");
                                return;
                            }
                        }
                        stockModelSimples.add(model);
                    }
                    mAdapter.setDataSelected(stockModelSimples);
                    mAdapter.notifyDataSetChanged();
                    // The action string is the only payload, so listeners on the TSEvent bus must
                    // match it exactly.
                    Intent intent = new Intent("shareadd_stock_select_changed");
                    TSEvent.getBus().post(intent);
                }
            }
        });
    }

    /**
     * Matches by id rather than by object identity, so a fresh model from a new page still counts
     * as selected. A null model, an empty id or an empty selection gives false.
     */
    Boolean contains(StockModelSimple model) {
        if (model != null && !TextUtils.isEmpty(model.id) && !ArrayUtils.isListEmpty(stockModelSimples)) {
            for (StockModelSimple simpleModel : stockModelSimples) {
                if (simpleModel == null) return false;
                if (model.id.equals(simpleModel.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    void removeItem(StockModelSimple model) {
        if (!ArrayUtils.isListEmpty(stockModelSimples)) {
            for (StockModelSimple simpleModel : stockModelSimples) {
                // The break is needed because continuing a for-each after removing from its list
                // would throw ConcurrentModificationException.
                if (model.id.equals(simpleModel.id)) {
                    stockModelSimples.remove(simpleModel);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Loads the first page, and the spinner is cleared in both callbacks.
        mSwipRefreshLayout.setRefreshing(true);
        shareAddStockSearchDL.loadInit(new UICallBack<StockListSimpleResp>() {
            @Override
            public void onSuccess(StockListSimpleResp response) {
                mSwipRefreshLayout.setRefreshing(false);
                mAdapter.setInitStatus(false);
                if (response != null && response.getRst() != null) {
                    // A non-empty page hides the empty image and gives the adapter the items along
                    // with the current selection. A null or empty list shows the empty page
                    // instead.
                    if (response.getRst().stockList != null && response.getRst().stockList.size() != 0) {
                        mEmptyIv.setVisibility(View.GONE);
                        mAdapter.setDatas(response.getRst().stockList, stockModelSimples);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        setEmptyPage();
                    }
                    // Without page info, the load-more state is left as it was.
                    if (response.getRst().pageInfo != null) {
                        mLoadMoreListView.setLoadMoreEnable(response.getRst().pageInfo.hasNext);
                    }
                } else {
                    setEmptyPage();
                }
            }

            @Override
            public void onFail(Exception e) {
                mSwipRefreshLayout.setRefreshing(false);
                setEmptyPage();
            }
        });
    }

    @Override
    public void onLastItemVisible() {
        shareAddStockSearchDL.loadMore(new UICallBack<StockListSimpleResp>() {
            @Override
            public void onSuccess(StockListSimpleResp response) {
                // Ends the footer loading on both success and failure. Unlike onRefresh, an empty
                // page here does not show the empty image.
                mLoadMoreListView.onLastRefreshComplete();
                if (response != null && response.getRst() != null) {
                    mAdapter.setDatas(response.getRst().stockList, stockModelSimples);
                    mAdapter.notifyDataSetChanged();
                    if (response.getRst().pageInfo != null) {
                        mLoadMoreListView.setLoadMoreEnable(response.getRst().pageInfo.hasNext);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoadMoreListView.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout linearLayout, ProgressBar progressBar) {

    }

    /**
     * Bought and any type other than Myfavor share the order-list image, while Myfavor gets its
     * own.
     */
    final void setEmptyPage(){
        mLoadMoreListView.isEmpty();
        mEmptyIv.setVisibility(View.VISIBLE);
        if(StockListAdapterType.Bought.equals(type)) mEmptyIv.setImageResource(R.drawable.orderlist_empty);
        else if(StockListAdapterType.Myfavor.equals(type)) mEmptyIv.setImageResource(R.drawable.mine_favor_empty);
        else{
            mEmptyIv.setImageResource(R.drawable.orderlist_empty);
        }
    }
}
