/*
 * Shows a pull-to-refresh, paged list of wall stocks for one category. handlerIntent reads the
 * category id and title from the URI query, and onCreate uses them for the title, the loader and
 * the adapter before loading the first page. Reaching the last item loads the next page through
 * the same loader, and pulling to refresh reloads from the start. The activity is registered on
 * the app bus from onCreate until onDestroy, and while registered it updates the cart tip and the
 * like state of listed stocks from bus intents.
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
import com.belvitix.customer.api.dataloader.WallDL;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.WallListResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_live_wall)
public class LiveWallAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.listview)
    LoadMoreListView mListview;
    @InjectView(R.id.bar_top)
    TopBar mTopBar;
    WallDL wallDL;
    String catagoryId;
    String catagoryName;
    StockListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TSAppUtil.getBus().register(this);
        mTopBar.setTitle(catagoryName);
        mTopBar.setBackBtnFinish(this);
        // The right button sends a user who is not logged in to login, and a logged-in user to
        // their favourite stocks.
        mTopBar.setImageRightBtn(R.drawable.ic_top_stock, new View.OnClickListener() {
            public void onClick(View v) {
                if (!UserManager.isLoggedIn2(LiveWallAct.this)) {
                    TS2Act.toLogin(LiveWallAct.this);
                } else {
                    TS2Act.MineMyFavorStocks(LiveWallAct.this);
                }
            }
        });
        // The loader and the adapter are both built from catagoryId, so they depend on
        // handlerIntent having already set it; a null id is passed on unchanged.
        wallDL = new WallDL(getClass(), catagoryId);
        adapter = new StockListAdapter(this, StockListAdapter.StockListAdapterType.Wall, catagoryId, "");
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);
        loadData();
    }


    private void loadData() {
        // The spinner stays visible until one of the two callbacks turns it off.
        mSwipRefreshLayout.setRefreshing(true);
        wallDL.loadInit(new UICallBack<WallListResp>() {
            @Override
            public void onSuccess(WallListResp resp) {
                mSwipRefreshLayout.setRefreshing(false);
                ArrayList<StockModel> walls = resp.getRst().getWalls();
                adapter.setDatas(walls);
                adapter.notifyDataSetChanged();
                // Load-more is enabled by the server's hasNext flag, and an empty first page also
                // hides the load-more footer.
                mListview.setLoadMoreEnable(resp.getRst().getFlowInfo().hasNext);
                if (ArrayUtils.isNullOrEmpty(walls)) {
                    mListview.hideLoadMore();
                }
            }

            @Override
            public void onFail(Exception error) {
                Utils.showToast(LiveWallAct.this, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // With no URI data, both fields keep their current values, which are null on a first
        // launch.
        if (data != null) {
            catagoryId = data.getQueryParameter("category_id");
            catagoryName = data.getQueryParameter("title");
        }
    }

    @Override
    public void onLastItemVisible() {
        // Both callbacks reset the footer so that another load can start later. A success whose
        // hasNext is false switches the footer to its no-more state.
        wallDL.loadMore(new UICallBack<WallListResp>() {
            @Override
            public void onSuccess(WallListResp resp) {
                mListview.resetLoadMore();
                adapter.setDatas(resp.getRst().getWalls());
                adapter.notifyDataSetChanged();
                if (!resp.getRst().getFlowInfo().hasNext) {
                    mListview.showNoMore();
                }
            }

            @Override
            public void onFail(Exception error) {
                mListview.resetLoadMore();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadMoreView, ProgressBar progress) {

    }

    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    @Subscribe
    public void onReceiveIntent(Intent i) {
        if (i != null && !TextUtils.isEmpty(i.getAction())) {

            // Only two actions are handled: the cart tip and the stock like change. Missing extras
            // fall back to false and 0.
            if ("action_cart_status_tip".equals(i.getAction())) {
                mTopBar.showCartTip(i.getBooleanExtra("cart_status", false));
            } else if (i.getAction().equals("stock_liked")) {
                setLikeState(i.getStringExtra("stockorstatusid"), i.getBooleanExtra("like", false), i.getIntExtra("likecount", 0));
            }
        }
    }

    /**
     * Scans the adapter's items in order and updates only the first one whose id matches, then
     * redraws; if no id matches, nothing changes.
     */
    void setLikeState(String id, Boolean followed, int likecount) {
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            if (adapter.getItem(i).id.equals(id)) {
                adapter.getItem(i).followed = followed;
                adapter.getItem(i).liked = likecount;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
