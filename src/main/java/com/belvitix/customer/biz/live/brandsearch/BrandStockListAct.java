/*
 * Screen that lists stock for a single brand, with pull-to-refresh and load-more paging.
 * handlerIntent takes the brand id, title, type, event id and continent from the opening URI.
 * onCreate uses these values to build the data loader and the StockListAdapter, then starts the
 * first load. A refresh calls loadData again, while reaching the last row asks the loader for
 * more. An event-bus subscription, active from onCreate until onDestroy, keeps the cart indicator
 * and like counts in step with posted events.
 */
package com.belvitix.customer.biz.live.brandsearch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.dataloader.BrandStockDL;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.belvitix.customer.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_brand_stock_list)
public class BrandStockListAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.brandliststock_listview)
    LoadMoreListView mListview;

    @InjectView(R.id.topbar)
    TopBar mTopBar;

    BrandStockDL brandStockDL;
    StockListAdapter adapter;

    /**
     * In the shown code these are set only by handlerIntent. They are read by onCreate, the loader
     * and onPause, and they stay null when no URI arrives.
     */
    String brandId;
    String brandName;
    String type;
    String eventId;
    String range;

    String pageId ="20004";//统计ID
    String pageName = "按品牌搜商品"; //统计页面名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TSAppUtil.getEventBus().register(this);

        mTopBar.setTitle(brandName);
        mTopBar.setBackBtnFinish(this);


        // The cart button sends a user who is not logged in to login instead of the cart.
        mTopBar.setImageRightBtn(R.drawable.ic_topbar_cart_normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLoggedIn2(BrandStockListAct.this)) {
                    TS2Act.toLogin(BrandStockListAct.this);
                } else {
                    TS2Act.toShoppingCart(BrandStockListAct.this);
                }
            }
        });

        // Built once; loadData and onLastItemVisible both call this same instance, and neither
        // passes a page number.
        brandStockDL=new BrandStockDL(getClass(),brandId,range,eventId);
        Map<String, String> trackParam = new HashMap<>();
        // A type of exactly "brand" selects the hot-brand adapter mode and tracks the name under
        // "hotbrand". Any other or missing type falls back to the plain brand mode with the key
        // "brand".
        if(!TextUtils.isEmpty(type)&&type.equals("brand")) {
            trackParam.put("hotbrand",brandName);
            adapter = new StockListAdapter(this, StockListAdapter.StockListAdapterType.BrandHot, brandId, brandName, "热门品牌",trackParam);
        }else{
            trackParam.put("brand",brandName);
            adapter = new StockListAdapter(this, StockListAdapter.StockListAdapterType.Brand, brandId, brandName, "品牌",trackParam);
        }
        // The init status stays true until the first successful load sets it to false.
        adapter.setInitStatus(true);
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        loadData();

    }

    private void loadData() {
        // The spinner is shown for both the first load and pull-to-refresh, and each callback
        // turns it off.
        mSwipRefreshLayout.setRefreshing(true);
        brandStockDL.loadInit(new UICallBack<StockListResp>() {
            @Override
            public void onSuccess(StockListResp o) {
                mSwipRefreshLayout.setRefreshing(false);
                ArrayList<StockModel> list=o.getRst().getStockList();

                // The first page goes to setDatas. Load-more is enabled only when the page info
                // reports hasNext, and an empty or null list also hides the load-more footer.
                adapter.setInitStatus(false);
                adapter.setDatas(list);
                adapter.notifyDataSetChanged();
                mListview.setLoadMoreEnable(o.getRst().getPageInfo().hasNext);

                if(ArrayUtils.isNullOrEmpty(list)){
                    mListview.hideLoadMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                Utils.showToast((Context) BrandStockListAct.this, (CharSequence) "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if(uri!=null){
            brandId=uri.getQueryParameter("id");
            brandName=uri.getQueryParameter("title");
            type=uri.getQueryParameter("type");
            eventId=uri.getQueryParameter("event_id");
            range=uri.getQueryParameter("continent");

            // A missing or empty event_id falls back to "10007"; this happens only when a URI is
            // present.
            if(TextUtils.isEmpty(eventId))
                eventId="10007";
        }
    }

    @Override
    public void onLastItemVisible() {
        brandStockDL.loadMore(new UICallBack<StockListResp>() {
            @Override
            public void onSuccess(StockListResp o) {
                // The footer is reset before the new page goes to setDatas. When the page reports
                // no next page, the no-more footer is shown.
                mListview.resetLoadMore();
                adapter.setDatas(o.getRst().getStockList());
                adapter.notifyDataSetChanged();

                if(!o.getRst().getPageInfo().hasNext){
                    mListview.showNoMore();
                }
            }

            @Override
            public void onFail(Exception e) {
                Utils.showToast((Context) BrandStockListAct.this, (CharSequence) "获取数据失败");
                mListview.resetLoadMore();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout linearLayout, ProgressBar progressBar) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSAppUtil.getEventBus().unregister(this);
    }

    /**
     * Receives Intent objects posted on the app event bus, not system broadcasts.
     * "action_cart_status_tip" updates the cart indicator, and "stock_liked" updates the like
     * state of one stock.
     */
    @Subscribe
    public void onReceiveIntent(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("action_cart_status_tip".equals(intent.getAction())) {
                mTopBar.setCartStatus(intent.getBooleanExtra("cart_status", false));
            }
            else if (intent.getAction().equals("stock_liked")){
                setLikeState(intent.getStringExtra("stockorstatusid"),
                        intent.getBooleanExtra("like",false),
                        intent.getIntExtra("likecount",0));
            }

        }
    }

    /**
     * Scans the adapter's data for the first stock whose id equals stockId, copies the followed
     * flag and like count onto it, and redraws. An unknown id changes nothing.
     */
    void setLikeState(String stockId,Boolean followed,int liked){
        for(int i=0;i<adapter.getDatas().size();i++){
            if(((StockModel) adapter.getItem(i)).id.equals(stockId)){
                ((StockModel) adapter.getItem(i)).followed=followed;
                ((StockModel) adapter.getItem(i)).liked=liked;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts on each resume with the statistics page id and name. onPause sends
        // the matching record with the brand name attached.
        CollectUserData.trackStart(this,pageId,pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, String> params = new HashMap<>();
        params.put("brandname", brandName);
        CollectUserData.trackWithParams(this,pageId,pageName,params);
    }
}
