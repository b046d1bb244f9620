/*
 * Shows the stocks of one second-level category as a paged, pull-to-refresh list, with a cart
 * button in the top bar. handlerIntent reads the category and its parent category from the launch
 * URI. onCreate builds the loader and adapter from those values and starts the first load, and
 * onLastItemVisible requests further pages through the same loader. Between onCreate and onDestroy
 * the activity is registered on the app event bus, where cart-status and stock-like events update
 * the top bar badge and the matching list row.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.CateLeve2DetailDL;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.al_cate_detail)
public class LiveWallCate2Detail extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {


    @InjectView(R.id.al_cate_tb)
    TopBar mTopBar;

    @InjectView(R.id.al_cate_srl)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.al_cate_lv)
    LoadMoreListView mListview;


    /**
     * Assigned only in handlerIntent from URI query parameters, and left null when no URI is
     * given.
     */
    String superCatagoryId;
    String catagoryId;
    String superCatagoryName;
    String catagoryName;
    String range;
    CateLeve2DetailDL leve2DetailDL;

    StockListAdapter adapter;
    /**
     * Falls back to "10009" when the URI gives no event_id; it is passed to the loader.
     */
    String eventId;
    String pageId = "20002";
    String pageName = "二级类目商品页";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering is paired with unregister in onDestroy; onReceiveIntent gets bus events only
        // in between.
        TSAppUtil.getBus().register(this);
        mTopBar.setTitle(catagoryName);
        mTopBar.setBackBtnFinish(this);
        mTopBar.setImageRightBtn(R.drawable.cart_white_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users are sent to login instead of the cart.
                if (!UserManager.isLoggedIn2(LiveWallCate2Detail.this)) {
                    TS2Act.toLogin(LiveWallCate2Detail.this);
                } else {
                    TS2Act.toShoppingCart(LiveWallCate2Detail.this);
                }
            }
        });
        leve2DetailDL = new CateLeve2DetailDL(getClass(), catagoryId, range,eventId);
        Map<String, String> att = new HashMap<String, String>();
        att.put("category", catagoryName);
        // The parent category name, not this category's, is passed as the adapter's label.
        adapter = new StockListAdapter(this, StockListAdapter.StockListAdapterType.CategorySub, catagoryId, "",superCatagoryName, att);
        adapter.setInitStatus(true);
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        loadData();
    }

    /**
     * Works like the first-level page's load but without headers. It shows the spinner, replaces
     * the adapter's stocks on success and sets paging from hasNext; on failure it toasts and keeps
     * the current list.
     */
    private void loadData() {
        mSwipRefreshLayout.setRefreshing(true);
        leve2DetailDL.loadInit(new UICallBack<StockListResp>() {
            @Override
            public void onSuccess(StockListResp result) {
                mSwipRefreshLayout.setRefreshing(false);
                ArrayList<StockModel> models = result.getRst().getStockList();
                adapter.setInitStatus(false);
                adapter.setDatas(models);
                adapter.notifyDataSetChanged();
                // Load-more is enabled only when a next page exists. An empty first page also
                // hides the footer.
                mListview.setLoadMoreEnable(result.getRst().getPageInfo().hasNext);
                if(ArrayUtils.isNullOrEmpty(models))
                {
                    mListview.hideLoadMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                Utils.showToast(LiveWallCate2Detail.this, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            catagoryId = uri.getQueryParameter("category_id");
            catagoryName = uri.getQueryParameter("title");
            superCatagoryId = uri.getQueryParameter("super_category_id");
            superCatagoryName = uri.getQueryParameter("super_title");
            eventId = uri.getQueryParameter("event_id");
            range = uri.getQueryParameter("continent");
            // An empty or missing event_id falls back to "10009".
            if(TextUtils.isEmpty(eventId))
            {
                eventId = "10009";
            }
        }

    }

    @Override
    public void onLastItemVisible() {
        leve2DetailDL.loadMore(new UICallBack<StockListResp>() {
            @Override
            public void onSuccess(StockListResp result) {
                // The footer is reset on success and on failure, so reaching the bottom again can
                // retry.
                mListview.resetLoadMore();
                adapter.setDatas(result.getRst().getStockList());
                adapter.notifyDataSetChanged();
                if(!result.getRst().getPageInfo().hasNext)
                {
                    mListview.showNoMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                mListview.resetLoadMore();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout ll, ProgressBar pb) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        if (null == intent)
            return;
        if (!TextUtils.isEmpty(intent.getAction())) {
            if ("action_cart_status_tip".equals(intent.getAction())) {
                boolean status = intent.getBooleanExtra("cart_status", false);
                mTopBar.showCartTip(status);
            }else if(intent.getAction().equals("stock_liked"))
            {
                setLikeState(intent.getStringExtra("stockorstatusid"),intent.getBooleanExtra("like",false),intent.getIntExtra("likecount",0));
            }
        }
    }

    /**
     * Scans the adapter's items in order and updates only the first one whose id equals stockid,
     * then refreshes the list and stops. For example, if the match is at index 3, items after it
     * are not checked. With no match nothing changes.
     */
    void setLikeState(String stockid, Boolean like, int likeCount) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            if (adapter.getItem(i).id.equals(stockid)) {
                adapter.getItem(i).followed = like;
                adapter.getItem(i).liked = likeCount;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with trackWithParams in onPause under the same page id and name.
        CollectUserData.trackStart(this,pageId,pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String,String> params = new HashMap<>();
        // The pause report carries both the parent and the sub-category names.
        params.put("pcatid",superCatagoryName);
        params.put("subcatid",catagoryName);
        CollectUserData.trackWithParams(this,pageId,pageName,params);
    }
}
