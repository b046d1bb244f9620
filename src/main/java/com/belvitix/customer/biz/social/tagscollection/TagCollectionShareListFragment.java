/*
 * Shows the shares filed under one tag as a paged list with a loading spinner and an empty-state
 * page. The tag must be set through setTagName before onInitData runs, because the data loader is
 * created with the tag at that point and later changes do not reach it. onInitData fetches the
 * first page through loadInit, and reaching the last row asks the same loader for the next page
 * with loadMore. Both callbacks feed the shared adapter and mark the list when no more pages
 * remain. An empty tag shows a tag-deleted toast instead of making any request.
 */
package com.belvitix.customer.biz.social.tagscollection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.tagscollection.api.dataloader.TagCollectionShareDL;
import com.belvitix.customer.biz.social.tagscollection.api.resp.TagCollectionShareResp;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TipViewPageNew;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.adapter.ShareListAdapter;
import com.jalvatro.bizcommon.view.MaterialProgressBar;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

public class TagCollectionShareListFragment extends BaseFragment implements LoadMoreListView.OnLastItemVisibleListener {
    public LoadMoreListView listView;
    ShareListAdapter adapter;
    private MaterialProgressBar progressBar;
    TipViewPageNew emptyView;
    /**
     * Tag whose shares are listed; empty or null means the tag is gone and no request is made.
     */
    private String tag;

    public String getTagName() {
        return tag;
    }

    public void setTagName(String tag) {
        this.tag = tag;
    }

    private TagCollectionShareDL dataLoader;
    public TagCollectionShareListFragment() {
        super();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.tag_collection_share_list_fragment;
    }

    @Override
    protected void onInitView() {
        listView = (LoadMoreListView) mContentView.findViewById(R.id.myshares_list);
        listView.setOnLastItemVisibleListener(this);
        adapter = new ShareListAdapter(getActivity());
        // The adapter stays in its initial state until the first response arrives and
        // handleResponse switches it off.
        adapter.setInitStatus(true);
        listView.setAdapter(adapter);
        progressBar = (MaterialProgressBar) mContentView.findViewById(R.id.loading_view);
        emptyView = (TipViewPageNew) mContentView.findViewById(R.id.im_empty);
        emptyView.setEmptyImg(R.drawable.icon_empty);
    }

    @Override
    protected void onInitData() {

        // Binds the loader to the tag as it is now; onLastItemVisible reuses this same instance.
        dataLoader=new TagCollectionShareDL(getClass(),tag);
        loadData();
    }

    @Override
    protected void onSetListener() {

    }

    /**
     * The spinner is shown only when a request is actually made; on failure it is hidden and the
     * exception message appears in a toast.
     */
    private void loadData(){
        if(TextUtils.isEmpty(tag)){
            ToastUtils.showToast(getActivity(),getString(R.string.tag_deleted));
        }else{
            showLoading(true);
            dataLoader.loadInit(new UICallBack() {
                @Override
                public void onSuccess(Object obj) {
                    handleResponse((TagCollectionShareResp)obj);
                }

                @Override
                public void onFail(Exception e) {
                    showLoading(false);
                    // The application context lets the toast still be shown if the fragment is no
                    // longer attached when the callback arrives.
                    ToastUtils.showToast(TSAppUtil.application.getApplicationContext(), e.getMessage());
                }
            });
        }

    }

    /**
     * An empty share list shows the empty page. Otherwise the rows go to the adapter, and when
     * pageInfo.hasNext is false the list is marked as having no more pages.
     */
    private void handleResponse(TagCollectionShareResp resp) {
        showLoading(false);
        adapter.setInitStatus(false);
        if (ArrayUtils.isListEmpty(resp.getRst().shareList)) {
            listView.isEmpty();
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.setDatas(resp.getRst().shareList);
            adapter.notifyDataSetChanged();
            if (!resp.getRst().pageInfo.hasNext) {
                listView.isNoMoreLoad();
            }

        }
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
                    handleMoreResponse((TagCollectionShareResp)obj);
                }

                @Override
                public void onFail(Exception exception) {
                    listView.onLastRefreshComplete();
                    ToastUtils.showToast(TSAppUtil.application.getApplicationContext(), exception.getMessage());
                }
            });

        }

    }

    /**
     * Ends the footer's loading state first, then hands this page's shareList to the adapter
     * through setDatas, and marks the end of paging when hasNext is false.
     */
    private void handleMoreResponse(TagCollectionShareResp resp) {
        listView.onLastRefreshComplete();
        adapter.setDatas(resp.getRst().shareList);
        adapter.notifyDataSetChanged();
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
     * Toggles the spinner and the list in opposite directions, so exactly one of them is visible.
     */
    private void showLoading(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        listView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}
