/*
 * Shows a paged list of the users followed by the user named in the launching URI, with
 * pull-to-refresh and load-more against the follow-list endpoint. onRefresh fetches page 1 and
 * onLastItemVisible fetches the next page; the two share pageId and focusList. Every row received
 * is flagged is_follow = 1 before the accumulated list goes to the fans adapter. A source value of
 * 1 from the URI adds f=at to both requests.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.ui.adapter.MyFansListAdapter;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.jalvatro.bizcommon.social.api.resp.FansListResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc : 我的关注
 */
public class MyFocusListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {

    @Bind(R.id.topbar)
    TopBar topBar;
    @Bind(R.id.listview)
    LoadMoreListView listview;
    @Bind(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.empty_view)
    ImageView emptyView;

    MyFansListAdapter adapter;
    String userId;
    /**
     * Only the value 1 has an effect: it adds f=at to the params of both list requests.
     */
    public int source;

    /**
     * Page most recently requested: reset to 1 on refresh, raised before each load-more, and
     * lowered again when that load-more fails while still current.
     */
    int pageId = 1;

    final ArrayList<FansListResp.CustomerUser> focusList = new ArrayList<>();

    @Override
    protected int getActivityLayout() {
        return 2130968624;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        userId = uri.getQueryParameter("user_id");
        // Integer.parseInt throws NumberFormatException when source is absent or not a number, so
        // the URI must carry it.
        source = Integer.parseInt(uri.getQueryParameter("source"));
    }

    @Override
    protected void onInitView() {
        ButterKnife.bind(this);
        topBar.setTitle("我的关注");
        topBar.setBackBtnFinish(this);
        swiperefreshlayout.setOnRefreshListener(this);
        listview.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected void onInitData() {
        adapter = new MyFansListAdapter(this);
        listview.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onLastItemVisible() {
        pageId++;
        // requestPage records the page this call asks for, so a reply that arrives after pageId
        // has moved is ignored, for example a page-3 reply after a refresh reset pageId to 1.
        final int requestPage = pageId;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("pageId", String.valueOf(pageId));
        if (source == 1) {
            params.put("f", "at");
        }
        APIHelper.getInstance().get3(this.getClass(), "/user/orderShareNew/getFollowList", params, FansListResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleFocusList((FansListResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                listview.onLastRefreshComplete();
                // Only a still-current failure steps back, so the next load-more retries it: a
                // failed page 3 returns pageId to 2.
                if (pageId == requestPage) {
                    pageId--;
                }
                ToastUtils.showToast(MyFocusListAct.this, "获取数据失败");
            }

            public void handleFocusList(FansListResp resp) {
                listview.onLastRefreshComplete();
                // A stale reply and a missing body are both skipped here; the footer was already
                // stopped above in every case.
                if (pageId == requestPage && resp != null && resp.rst != null) {
                    // Every row from this endpoint is flagged as followed before it joins
                    // focusList, so the shared adapter gets is_follow set to 1.
                    for (FansListResp.CustomerUser customerUser : resp.rst.list) {
                        customerUser.is_follow = 1;
                    }
                    ArrayList<FansListResp.CustomerUser> pageList = resp.rst.list;
                    if (pageId == 1) {
                        focusList.clear();
                    }
                    focusList.addAll(pageList);
                    adapter.setDatas(focusList);
                    adapter.notifyDataSetChanged();
                    listview.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                }
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout footerView, ProgressBar moreProgressBar) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 also makes any pending load-more stale, because its requestPage can no
        // longer match.
        pageId = 1;
        swiperefreshlayout.setRefreshing(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("pageId", String.valueOf(pageId));
        if (source == 1) {
            params.put("f", "at");
        }

        APIHelper.getInstance().get3(this.getClass(), "/user/orderShareNew/getFollowList", params, FansListResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleFocusList((FansListResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                // A failed refresh keeps the current rows and only stops the spinner and shows a
                // toast.
                swiperefreshlayout.setRefreshing(false);
                ToastUtils.showToast(MyFocusListAct.this, "获取数据失败");
            }

            public void handleFocusList(FansListResp resp) {
                swiperefreshlayout.setRefreshing(false);
                if (resp != null && resp.rst != null) {
                    for (FansListResp.CustomerUser customerUser : resp.rst.list) {
                        customerUser.is_follow = 1;
                    }
                    ArrayList<FansListResp.CustomerUser> pageList = resp.rst.list;
                    if (pageId == 1) {
                        focusList.clear();
                    }
                    focusList.addAll(pageList);
                    adapter.setDatas(focusList);
                    adapter.notifyDataSetChanged();
                    listview.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                    // The placeholder image is toggled only by the refresh reply: visible when the
                    // page is empty, gone otherwise.
                    if (ArrayUtils.isListEmpty(resp.rst.list)) {
                        listview.isEmpty();
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
