/*
 * Shows the user's refund orders in a pull-to-refresh list that pages in more rows when the last
 * row becomes visible. onCreate wires the top bar, builds a ShowOrderListDL and a ShowOrderAdapter
 * that are both keyed with "refund", and starts the first load. loadData goes through the loader's
 * loadInit and is run again by a swipe refresh or by a matching event-bus broadcast; scrolling to
 * the end goes through loadMore on the same loader instance. When the first page comes back empty,
 * showBanner may put a promotional image in place of the list.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.biz.sdk.tradeandorder.order.adapter.ShowOrderAdapter;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.commonapi.order.dataloader.ShowOrderListDL;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.BizException;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.biz_activity_order_list)
public class OrderRefundListAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.top_bar)
    TopBar mTopBar;
    @InjectView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.listview)
    LoadMoreListView mLoadMoreListView;
    @InjectView(R.id.banner)
    WebImageView banner;
    ShowOrderAdapter adapter;
    ShowOrderListDL dataLoader;
    public static boolean sCreated = false;

    @Override
    protected void onCreate(Bundle saveInstance) {
        sCreated = false;
        // The views are used only after this call, which is where the annotated layout and the
        // injected fields are expected to be in place.
        super.onCreate(saveInstance);
        mTopBar.setTitle("退款订单");
        mTopBar.setBackBtnFinish(this);
        mTopBar.setRightBtn("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectUserData.collect(OrderRefundListAct.this,"510051","搜索订单点击", null);
                // A stored total order count of 0 means there is nothing to search, so a dialog
                // opens instead. Its positive button goes to the main screen with argument 2, and
                // the other button only closes the dialog.
                if(TSPreferenceManager.getInstance().getInt("total_order_num") == 0) {
                    showDialog("您还没有订单哦，先去逛逛吧", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TS2Act.toMain(OrderRefundListAct.this, 2);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                } else {
                      TS2Act.toOrderSearch(OrderRefundListAct.this);
                }
            }
        });

        // The loader is keyed by this class and the "refund" category. The adapter on the line
        // below gets the same category string.
        dataLoader = new ShowOrderListDL(getClass(), "refund");
        mLoadMoreListView.setDividerHeight(Utils.dip2px(this,10));
        mLoadMoreListView.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);

        adapter = new ShowOrderAdapter(this, "refund");
        // The adapter stays hidden until the first successful load unhides it in loadData.
        adapter.setHidden(true);
        mLoadMoreListView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void handlerIntent(Intent intent, Uri uriInfo) {

    }

    private void loadData() {
        // The spinner stays on for the whole request and is cleared in both callbacks.
        mSwipRefreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack<ShowOrderListResp>() {
            @Override
            public void onSuccess(ShowOrderListResp result) {
                if(result != null) {
                    mSwipRefreshLayout.setRefreshing(false);
                    adapter.setHidden(false);
                    adapter.setOrders(result.getRst().getOrderList());
                    adapter.notifyDataSetChanged();
                    // Loading more is enabled only while the page info reports another page.
                    mLoadMoreListView.setLoadMoreEnable(result.getRst().getPageInfo().hasNext);

                    // A null list and a zero-size list both count as empty. Only in that case can
                    // the banner replace the list.
                    if(result.getRst().getOrderList() == null || result.getRst().getOrderList().size()==0 ) {
                        mLoadMoreListView.isEmpty();

                        showBanner(result.getRst().getBanner());
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Any initial-load failure shows a generic toast, whatever the exception type.
                ToastUtils.showToast(OrderRefundListAct.this,"获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        this.loadData();
    }

    @Override
    public void onLastItemVisible() {
        dataLoader.loadMore(new UICallBack<ShowOrderListResp>() {
            @Override
            public void onSuccess(ShowOrderListResp result) {
                if(result != null) {
                    // The footer's loading state is reset before the rows are updated.
                    mLoadMoreListView.onLastRefreshComplete();
                    adapter.setOrders(result.getRst().getOrderList());
                    adapter.notifyDataSetChanged();

                    // When no page follows, the footer switches to its no-more state, so scrolling
                    // stops requesting pages.
                    if(!result.getRst().getPageInfo().hasNext) {
                        mLoadMoreListView.isNoMoreLoad();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                mLoadMoreListView.onLastRefreshComplete();
                // Only BizException messages reach the user. Other failures just end the footer's
                // loading state.
                if (e instanceof BizException) {
                    ToastUtils.showToast(OrderRefundListAct.this, e.getMessage());
                }
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout noMoreRefreshArea, ProgressBar loadProcess) {

    }

    @Override
    protected boolean needEventBus() {
        // Returning true opts this screen into the event bus that delivers onRefreshBroadcast.
        return true;
    }

    @Subscribe
    public void onRefreshBroadcast(Intent intent) {
        // Intents with any other action, or with no action, are ignored.
        if(intent != null && !TextUtils.isEmpty(intent.getAction()) &&
                intent.getAction().equals("action_show_order_list_refresh")) {
            loadData();
        }
    }

    public void showBanner(final BannerItem item) {
        // The banner shows only if the adapter holds no rows, the item is non-null and its image
        // URL is non-empty. In every other case it is hidden. It is drawn at a 5:2 aspect ratio,
        // and a tap opens the item's jump URI.
        if(adapter.isEmpty() && item != null && !TextUtils.isEmpty(item.getImageUrl())) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageUrl(item.getImageUrl());
            banner.setAspectRatio(5, 2);
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TS2Act.toUri(OrderRefundListAct.this, item.getJumpUri());
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
