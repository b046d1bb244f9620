/*
 * Shows the stock items filed under one tag as a paged list, reusing the share list layout and its
 * view ids. The tag must be set with setTagName before onInitData, which builds the data loader
 * from it and loads the first page; reaching the last row requests further pages from the same
 * loader. The first page replaces the adapter's contents and later pages are appended with addAll,
 * so rows from all loaded pages accumulate. An empty tag produces a tag-deleted toast and no
 * request.
 */
package com.belvitix.customer.biz.social.tagscollection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.adapter.ShopStockAdapter;
import com.belvitix.customer.biz.social.tagscollection.adapter.TagCollectionStockAdapter;
import com.belvitix.customer.biz.social.tagscollection.api.dataloader.TagCollectionStockDL;
import com.belvitix.customer.biz.social.tagscollection.api.resp.TagCollectionStockResp;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TipViewPageNew;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.view.MaterialProgressBar;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

public class TagCollectionStockListFragment extends BaseFragment implements LoadMoreListView.OnLastItemVisibleListener {
    LoadMoreListView listView;
    TagCollectionStockAdapter adapter;
    private MaterialProgressBar progressBar;
    TipViewPageNew emptyView;
    private String tag;

    public String getTagName() {
        return tag;
    }

    public void setTagName(String tag) {
        this.tag = tag;
    }

    private TagCollectionStockDL dataLoader;
    public TagCollectionStockListFragment() {
        super();
    }

    @Override
    protected int getFragmentLayout() {
        // Uses the same layout as the share list fragment, so the list, spinner and empty view are
        // found under the same ids.
        return R.layout.tag_collection_share_list_fragment;
    }

    @Override
    protected void onInitView() {
        listView = (LoadMoreListView) mContentView.findViewById(R.id.myshares_list);
        listView.setOnLastItemVisibleListener(this);
        // The adapter starts with no data and is filled by replaceAll once the first page arrives.
        adapter = new TagCollectionStockAdapter(getActivity(),null,R.layout.shop_stock_item_layout_new_version_one_layout, "0", ShopStockAdapter.STOCK_RECOMMEND_SOURCE);
        listView.setAdapter(adapter);
        progressBar = (MaterialProgressBar) mContentView.findViewById(R.id.loading_view);
        emptyView = (TipViewPageNew) mContentView.findViewById(R.id.im_empty);
        emptyView.setEmptyImg(R.drawable.neew_default_no_pin);
    }

    @Override
    protected void onInitData() {

        dataLoader=new TagCollectionStockDL(getClass(),tag);
        loadData();
    }

    @Override
    protected void onSetListener() {

    }

    private void loadData(){
        // With no tag nothing is loaded and the spinner is never shown.
        if(TextUtils.isEmpty(tag)){
            ToastUtils.showToast(getActivity(),getString(R.string.tag_deleted));
        }else{
            showLoading(true);
            dataLoader.loadInit(new UICallBack() {
                @Override
                public void onSuccess(Object obj) {
                    handleResponse((TagCollectionStockResp)obj);
                }

                @Override
                public void onFail(Exception e) {
                    showLoading(false);
                    // The application context keeps the toast working even if the fragment has
                    // been detached by the time the request fails.
                    ToastUtils.showToast(TSAppUtil.application.getApplicationContext(), e.getMessage());
                }
            });
        }

    }

    /**
     * The spinner is hidden only after the list contents and empty view are updated, so the list
     * reappears already filled.
     */
    private void handleResponse(TagCollectionStockResp resp) {

        if (ArrayUtils.isListEmpty(resp.getRst().list)) {
            listView.isEmpty();
            // On an empty first page the adapter keeps whatever it held; only the empty view and
            // the list's empty state change.
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.replaceAll(resp.getRst().list);
            if (!resp.getRst().pageInfo.hasNext) {
                listView.isNoMoreLoad();
            }

        }
        showLoading(false);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void handleIntent(Intent intent) {
        if (intent != null && TextUtils.isEmpty(intent.getAction())) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLastItemVisible() {
        if(TextUtils.isEmpty(tag)){
            ToastUtils.showToast(getActivity(),getString(R.string.tag_deleted));
        }else{
            dataLoader.loadMore(new UICallBack() {
                @Override
                public void onSuccess(Object obj) {
                    handleMoreResponse((TagCollectionStockResp)obj);
                }

                // A failed page load only resets the footer; unlike the first load, no toast is
                // shown.
                @Override
                public void onFail(Exception exception) {
                    listView.onLastRefreshComplete();
                }
            });

        }

    }

    /**
     * Appends the new page to the rows already shown; when hasNext is false the list is marked as
     * having no more pages.
     */
    private void handleMoreResponse(TagCollectionStockResp resp) {
        listView.onLastRefreshComplete();
        adapter.addAll(resp.getRst().list);
        if (!resp.getRst().pageInfo.hasNext) {
            listView.isNoMoreLoad();
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout mLoadMoreFooterView, ProgressBar mLoadMoreProgressBar) {

    }

    @Override
    public void onClick(View v) {

    }

    public LoadMoreListView getListView() {
        return listView;
    }

    /**
     * The spinner and the list are shown alternately, never both.
     */
    private void showLoading(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        listView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}
