/*
 * Shows one buyer's shared orders in a load-more list, fetched page by page from
 * "/user/shopOrderShare/list". Loading starts when the fragment becomes visible while its list is
 * empty. Rows are kept in shareOrders, which is handed to the adapter through setOrders.
 * BuyerShopDynaFrag$1 fills it as pages arrive and refreshes the adapter, and BuyerShopDynaFrag$2
 * adds like data to its items. pageId moves forward before each request and back on failure.
 */
package com.belvitix.customer.biz.business.buyer.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.biz.business.buyer.adapter.BuyerShareOrderAdapter;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerShareListResp;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.utils.TypeEnum;
import com.ixronex.view.LoadMoreListView;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyerShopDynaFrag extends BaseFragment implements LoadMoreListView.OnLastItemVisibleListener{

    String buyerId;

    LoadMoreListView listView;
    /**
     * This is the next page to request, starting at 1; it is read by loadShareList and changed by
     * onLastItemVisible and BuyerShopDynaFrag$1.
     */
    int pageId = 1;
    ArrayList<ShareOrderWholeItem> shareOrders = new ArrayList<>();
    BuyerShareOrderAdapter shareAdapter;
    /**
     * The callback shows this only when page 1 comes back empty and hides it whenever a page
     * brings rows.
     */
    ImageView emptyView = null;
    public static BuyerShopDynaFrag newInstance(String buyerId) {
        BuyerShopDynaFrag dynaFrag = new BuyerShopDynaFrag();
        Bundle mBundle = new Bundle();
        mBundle.putString("buyer_id", buyerId);
        dynaFrag.setArguments(mBundle);
        return dynaFrag;
    }

    @Override
    protected int getFragmentLayout() {
        return 2130968910;
    }

    @Override
    protected void onInitView() {
        listView = (LoadMoreListView) mContentView.findViewById(2131623948);
        emptyView = (ImageView) mContentView.findViewById(2131625167);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void onInitData() {
        buyerId = getArguments().getString("buyer_id");
        shareAdapter = new BuyerShareOrderAdapter(getActivity());
        shareAdapter.setClickType(TypeEnum.ClickType.BuyerShare);
        shareAdapter.setOrders(shareOrders);
        listView.setAdapter(shareAdapter);
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onClick(View v) {

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading depends on the tab being shown, not on onInitData. Once any rows exist, showing
        // the tab again does not reload.
        if (isVisibleToUser){
            if (ArrayUtils.isListEmpty(shareOrders)){
                pageId = 1;
                loadShareList();
            }
        }

    }

    @Subscribe
    public void onRefreshEvent(Intent intent){

    }

    private void loadShareList(){
        // BuyerShopDynaFrag$1 posts the matching "refresh_buyer_shop_finished" on both success and
        // failure.
        TSEvent.getBus().post(new Intent("refresh_buyer_shop"));
        HashMap<String, String> params = new HashMap<>();
        params.put("buyerId", buyerId);
        // pageId is read when the call is made, so callers set it first: to 1 for a fresh load, or
        // one higher for the next page.
        params.put("pageId", String.valueOf(pageId));
        APIHelper.getInstance().get3(this.getClass(), "/user/shopOrderShare/list", params, BuyerShareListResp.class, shareListCallback);
    }

    /**
     * One callback object serves every page request; it reads the page number from each response
     * rather than from pageId.
     */
    private HttpCallBackBiz<BuyerShareListResp> shareListCallback = new BuyerShopDynaFrag$1(this);


    @Override
    public void onLastItemVisible() {
        // pageId moves forward before the request and onFail sets a later page back, so the next
        // scroll asks for the same page again.
        pageId += 1;
        loadShareList();
    }

    /**
     * BuyerShopDynaFrag$1 passes the share ids of the page just added; a null or empty string
     * skips the request.
     */
    final void loadLikes(String shareIds){
        if (!TextUtils.isEmpty(shareIds)) {
            CommunityApi.getInstance().requestLikeList(getClass(), shareIds, new BuyerShopDynaFrag$2(this));
        }

    }


    /**
     * This is empty, so nothing in the footer changes when no pages remain.
     */
    @Override
    public void onNoMoreLoad(LinearLayout layoutMoreRetry, ProgressBar progressBarMore) {

    }
}
