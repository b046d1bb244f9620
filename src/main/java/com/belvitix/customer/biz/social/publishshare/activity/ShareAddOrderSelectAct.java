/*
 * Lets the user pick one of their orders to share from a paged, pull-to-refresh list that can
 * switch to keyword search results. Two adapters back the list: adapter holds the full order list
 * and searchAdapter holds search results. The visibility of tvTopRight is the mode flag: VISIBLE
 * means search mode, and item clicks, paging and the back key all branch on it. Picking an order
 * returns it as JSON in the result. If the screen is destroyed without a pick, it posts an Intent
 * on the bus instead.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.adapter.ShareAddOrderAdapter;
import com.ixronex.baseui.BaseAct;
import com.ixronex.manager.eventbus.TSEvent;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.ToastUtils;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.google.gson.Gson;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.order.dataloader.ShowOrderListDL;
import com.jalvatro.bizcommon.commonapi.order.dataloader.ShowOrderSearchDL;
import com.jalvatro.bizcommon.commonapi.order.resp.ShowOrderListResp;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.shareadd_order_select)
public class ShareAddOrderSelectAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    @InjectView(R.id.topBar)
    TopBar mTopBar;
    @InjectView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.lv)
    LoadMoreListView mLoadMoreListView;
    @InjectView(R.id.tvfrag_right)
    TextView tvTopRight;
    @InjectView(R.id.etfrag_search)
    EditText etSearch;
    ShowOrderListDL orderLoader;
    ShowOrderSearchDL searchLoader;

    ShareAddOrderAdapter adapter;
    ShareAddOrderAdapter searchAdapter;
    /**
     * Set only in the item-click handler; onDestroy reads it to decide whether to announce that
     * nothing was picked.
     */
    public boolean picked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reset before anything else runs so that only a pick made in this instance suppresses the
        // bus post in onDestroy.
        picked = false;
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("选择要晒单的订单");
        mTopBar.setBackBtnFinish(this);
        // The same "success" argument is also passed to every search loader, so both lists are
        // requested with it.
        orderLoader = new ShowOrderListDL(getClass(), "success");
        mLoadMoreListView.setOnLastItemVisibleListener(this);
        mSwipRefreshLayout.setOnRefreshListener(this);
        adapter = new ShareAddOrderAdapter(this);
        searchAdapter = new ShareAddOrderAdapter(this);
        // Hidden state is set to true here and cleared only when a load succeeds.
        adapter.setHidden(true);
        mLoadMoreListView.setAdapter(adapter);
        loadOrders();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: //搜索
                        // The emptiness check runs before trimming, so "   " passes and becomes
                        // search(""), which returns to the full list instead of searching.
                        if (TextUtils.isEmpty(etSearch.getText())) {
                            ToastUtils.myToast(ShareAddOrderSelectAct.this, "请输入关键字");
                            return true;
                        }
                        String keyword = etSearch.getText().toString().trim();
                        search(keyword);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        tvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel action hides the keyboard, clears the box and leaves search mode
                // through search("").
                Utils.hiddenKeyBoard1(ShareAddOrderSelectAct.this, etSearch);
                etSearch.setText("");
                search("");
            }
        });

        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShowOrderItem orderItem = new ShowOrderItem();
                // GONE means full-list mode, so the index is looked up in adapter; otherwise it is
                // looked up in searchAdapter.
                if (ShareAddOrderSelectAct.this.tvTopRight.getVisibility() == View.GONE) {
                    if (ArrayUtils.isEmpty(adapter.orderItems))
                        return;
                    // Positions at or beyond the item count are ignored; with 3 orders, a click at
                    // position 3 returns without a result.
                    if (position < adapter.orderItems.size()) {
                        orderItem = (ShowOrderItem) adapter.getItem(position);
                    } else
                        return;
                } else {
                    if (ArrayUtils.isEmpty(searchAdapter.orderItems))
                        return;
                    if (position < searchAdapter.orderItems.size()) {
                        orderItem = (ShowOrderItem) searchAdapter.getItem(position);
                    } else
                        return;
                }
                picked = true;
                // The chosen order travels as a Gson JSON string under "select_order_modle", so
                // the receiver must parse it back.
                setResult(RESULT_OK, new Intent().putExtra("select_order_modle", new Gson().toJson(orderItem)));
                finish();
            }
        });
    }

    /**
     * An empty keyword only re-attaches the existing full-list adapter without reloading it. A
     * non-empty keyword enters search mode, builds a new loader for that keyword, and fills
     * searchAdapter from the first page.
     */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            tvTopRight.setVisibility(View.GONE);
            mLoadMoreListView.setAdapter(adapter);
        } else {
            tvTopRight.setVisibility(View.VISIBLE);
            searchAdapter.setHidden(true);
            mLoadMoreListView.setAdapter(searchAdapter);
            // searchLoader is replaced on every search, so later paging continues the most recent
            // keyword.
            searchLoader = new ShowOrderSearchDL(getClass(), keyword, "success");
            searchLoader.loadInit(new UICallBack<ShowOrderListResp>() {
                @Override
                public void onSuccess(ShowOrderListResp orderListResp) {
                    if (orderListResp != null) {
                        Utils.hiddenKeyBoard1(ShareAddOrderSelectAct.this, etSearch);
                        mSwipRefreshLayout.setRefreshing(false);
                        searchAdapter.setHidden(false);
                        // A null or empty result list is swapped for a new empty ArrayList, so
                        // searchAdapter never receives null here.
                        searchAdapter.setOrderItems(ArrayUtils.isEmpty(orderListResp.getRst().getOrderList()) ? new ArrayList<ShowOrderItem>() : orderListResp.getRst().getOrderList());
                        searchAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the page info reports another page.
                        mLoadMoreListView.setLoadMoreEnable(orderListResp.getRst().getPageInfo().hasNext);
                        if (orderListResp.getRst().getOrderList() == null || orderListResp.getRst().getOrderList().size() == 0) {
                            mLoadMoreListView.isEmpty();
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // On failure the previous search results stay in place; only the spinner
                    // stops.
                    ToastUtils.myToast(ShareAddOrderSelectAct.this, "获取数据失败");
                    mSwipRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event counts, so a held key does not repeat. In search mode it
        // leaves search instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (tvTopRight.getVisibility() == View.VISIBLE) {
                Utils.hiddenKeyBoard1(this, etSearch);
                etSearch.setText("");
                search("");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void loadOrders() {
        // The spinner is turned off by both callbacks, so it cannot stay on after either outcome.
        mSwipRefreshLayout.setRefreshing(true);
        orderLoader.loadInit(new UICallBack<ShowOrderListResp>() {
            @Override
            public void onSuccess(ShowOrderListResp orderListResp) {
                if (orderListResp != null) {
                    mSwipRefreshLayout.setRefreshing(false);
                    adapter.setHidden(false);
                    // Unlike the search path, the order list is passed as returned, which may be
                    // null.
                    adapter.setOrderItems(orderListResp.getRst().getOrderList());
                    adapter.notifyDataSetChanged();
                    mLoadMoreListView.setLoadMoreEnable(orderListResp.getRst().getPageInfo().hasNext);
                    if (orderListResp.getRst().getOrderList() == null || orderListResp.getRst().getOrderList().size() == 0) {
                        mLoadMoreListView.isEmpty();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.myToast(ShareAddOrderSelectAct.this, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onLastItemVisible() {
        // In search mode searchLoader is non-null, because search() makes tvTopRight VISIBLE only
        // in the branch that creates the loader.
        if (tvTopRight.getVisibility() == View.VISIBLE) {
            searchLoader.loadMore(new UICallBack<ShowOrderListResp>() {
                @Override
                public void onSuccess(ShowOrderListResp orderListResp) {
                    if (orderListResp != null) {
                        // Completing the footer refresh first lets the list request another page
                        // later, including when hasNext turns false.
                        mLoadMoreListView.onLastRefreshComplete();
                        searchAdapter.setOrderItems(orderListResp.getRst().getOrderList());
                        searchAdapter.notifyDataSetChanged();
                        if (!orderListResp.getRst().getPageInfo().hasNext) {
                            mLoadMoreListView.isNoMoreLoad();
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // On a failed page the footer is reset and the current items stay, so
                    // scrolling to the end can retry.
                    mLoadMoreListView.onLastRefreshComplete();
                }
            });
        } else {
            orderLoader.loadMore(new UICallBack<ShowOrderListResp>() {
                @Override
                public void onSuccess(ShowOrderListResp orderListResp) {
                    if (orderListResp != null) {
                        mLoadMoreListView.onLastRefreshComplete();
                        adapter.setOrderItems(orderListResp.getRst().getOrderList());
                        adapter.notifyDataSetChanged();
                        if (!orderListResp.getRst().getPageInfo().hasNext) {
                            mLoadMoreListView.isNoMoreLoad();
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    mLoadMoreListView.onLastRefreshComplete();
                }
            });
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadMoreFooter, ProgressBar pb) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads the full order list through orderLoader, even in search
        // mode, and the result goes to adapter.
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Otto delivers this Intent to every subscriber of Intent, each of which filters by the
        // action string.
        if (!picked) {
            TSEvent.getBus().post(new Intent("shareadd_order_select_finish"));
        }
    }
}
