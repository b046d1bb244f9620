/*
 * Screen that shows a paged, pull-to-refresh list of stocks for one category named by the
 * launching URI. handlerIntent fills the category fields that onCreate then uses for the title,
 * the WallDL data loader and the adapter. The first load and every refresh go through loadData and
 * WallDL.loadInit. Scrolling to the last item calls WallDL.loadMore, whose hasNext flag decides
 * when paging stops. The activity stays registered on the app event bus from onCreate to
 * onDestroy, so it can update the cart indicator and the like state of listed stocks.
 */
package com.belvitix.customer.biz.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.dataloader.WallDL;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.WallListResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.LoadMoreListView.OnLastItemVisibleListener;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_category_sub)
public class CatagorySubAct extends BaseAct implements OnRefreshListener,
        OnLastItemVisibleListener {
    @InjectView(R.id.swipRefreshLayout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.listview)
    LoadMoreListView mListview;
    String catagoryId;
    String catagoryName;
    String superCatagoryId;
    String superCatagoryName;
    StockListAdapter adapter;

    WallDL wallDL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        TSApp.getBus().register(this);

        mTopBar.setTitle(catagoryName);
        mTopBar.setBackBtnFinish(this);

        // 购物车按钮：未登录时先去登录
        mTopBar.setImageRightBtn(R.drawable.info_cart_icon,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserManager.isLoggedIn2(CatagorySubAct.this))
                            TS2Act.toLogin(CatagorySubAct.this);
                        else
                            TS2Act.toShoppingCart(CatagorySubAct.this);
                    }
                });
        // Uses whatever catagoryId handlerIntent set, which stays null if no URI arrived.
        wallDL = new WallDL(getClass(), catagoryId);

        adapter = new StockListAdapter(this,
                StockListAdapter.StockListAdapterType.Category, catagoryId, "");
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        loadData();
    }

    private void loadData() {
        // Shows the refresh spinner for the first load too, not only after a swipe.
        mSwipRefreshLayout.setRefreshing(true);
        wallDL.loadInit(new UICallBack<WallListResp>() {

            @Override
            public void onSuccess(WallListResp resp) {
                mSwipRefreshLayout.setRefreshing(false);
                ArrayList<StockModel> stocks = resp.getRst().getWalls();
                adapter.setDatas(stocks);
                adapter.notifyDataSetChanged();
                // Paging past the first page is enabled only when the server reports a next page.
                boolean canLoadMore = resp.getRst().getFlowInfo().hasNext;
                mListview.setLoadMoreEnable(canLoadMore);
            }

            @Override
            public void onFail(Exception e) {
                Utils.showToast(CatagorySubAct.this, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            // All four fields stay null when the intent carries no URI.
            catagoryId = uri.getQueryParameter("category_id");
            catagoryName = uri.getQueryParameter("title");
            superCatagoryId = uri.getQueryParameter("super_category_id");
            superCatagoryName = uri.getQueryParameter("super_title");
        }
    }

    @Override
    public void onLastItemVisible() {
        wallDL.loadMore(new UICallBack<WallListResp>() {

            @Override
            public void onSuccess(WallListResp resp) {
                // Called on both success and failure so the list always leaves its loading-more
                // state.
                mListview.onLoadMoreComplete();

                ArrayList<StockModel> stocks = resp.getRst().getWalls();
                adapter.setDatas(stocks);
                adapter.notifyDataSetChanged();
                // The last page switches the list to its no-more-data state, which stops further
                // loadMore calls from the footer.
                if (resp.getRst().getFlowInfo().hasNext == false)
                    mListview.onNoMoreData();
            }

            @Override
            public void onFail(Exception e) {
                mListview.onLoadMoreComplete();
            }
        });
    }

    /**
     * Nothing extra is shown when paging ends.
     */
    @Override
    public void onNoMoreLoad(LinearLayout moreFootView,
                             ProgressBar progressBar) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSApp.getBus().unregister(this);
    }

    @Subscribe
    public void onReceiveIntent(Intent i) {
        // Events with an empty action are ignored; only the cart-status and stock-liked actions
        // are handled.
        if (!TextUtils.isEmpty(i.getAction())) {
            //刷新购物车数量
            if ("action_cart_status_tip".equals(i.getAction())) {
                // A missing extra counts as false, so the cart indicator is then cleared.
                mTopBar.setCartStatus(i.getBooleanExtra("cart_status", false));
            }

            // set like status
            else if (i.getAction().equals("stock_liked")) {
                // A missing like flag reads as false and a missing count as 0.
                setLikeState(i.getStringExtra("stockorstatusid"),
                        i.getBooleanExtra("like", false),
                        i.getIntExtra("likecount", 0));
            }
        }
    }

    /**
     * Linear scan that updates the first item whose id matches, then redraws once. Example: if id
     * "42" sits at index 3, that item's followed becomes like and liked becomes likecount. With no
     * match the list is left untouched and nothing is redrawn.
     */
    void setLikeState(String id, Boolean like, int likecount) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            // Every listed item needs a non-null id, since equals is called on the item's id and
            // not on the argument.
            if (((StockModel) adapter.getItem(i)).id.equals(id)) {
                ((StockModel) adapter.getItem(i)).followed = like;
                ((StockModel) adapter.getItem(i)).liked = likecount;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
