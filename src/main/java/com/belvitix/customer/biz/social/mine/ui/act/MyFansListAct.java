/*
 * Shows a paged list of fans for the user named by the launching URI's user_id, with
 * pull-to-refresh and load-more. onRefresh fetches page 1 and onLastItemVisible fetches the next
 * page from the same endpoint; both share pageId and fansList and hand the accumulated list to the
 * adapter. A load-more keeps the page it asked for, so a reply that no longer matches pageId is
 * ignored. When userId passes the current-user check, a refresh also downloads share-follow system
 * messages, saves them on a background thread and posts a bus event for that message type.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.ui.adapter.MyFansListAdapter;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.config.Gloable;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.jalvatro.bizcommon.constant.SysContactType.SysmsgType;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.imbase.msg.sysdb.dao.DbService;
import com.jalvatro.bizcommon.social.api.resp.FansListResp;
import com.jalvatro.bizcommon.social.api.resp.RespFansMessage;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc : 我的粉丝
 */
public class MyFansListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {
    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs in
     * onInitView and set back to null when it unbinds.
     */
    @Bind(R.id.topbar)
    TopBar topBar;
    @Bind(R.id.listview)
    LoadMoreListView listview;
    @Bind(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    MyFansListAdapter adapter;
    /**
     * Sent as user_id on every list request, checked against the current user before message sync,
     * and appended to synced message ids.
     */
    String userId;

    /**
     * Page most recently requested: a refresh resets it to 1, a load-more increments it first, and
     * a failed load-more that is still current steps it back.
     */
    int pageId = 1;

    /**
     * Rows from all loaded pages, appended in arrival order and passed whole to the adapter after
     * each reply.
     */
    final ArrayList<FansListResp.CustomerUser> fansList = new ArrayList<>();

    @Override
    protected int getActivityLayout() {
        return 2130968624;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        userId = uri.getQueryParameter("user_id");
    }

    @Override
    protected void onInitView() {
        // Binding must come first, because the calls below use topBar, swiperefreshlayout and
        // listview, which stay null until it runs.
        ButterKnife.bind(this);
        topBar.setTitle("我的粉丝");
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
        // The adapter must exist before any list reply arrives, since both reply handlers call
        // setDatas on it; onRefresh then starts the first load.
        adapter = new MyFansListAdapter(this);
        listview.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onLastItemVisible() {
        // requestPage snapshots the page this call asks for; if a refresh or another load-more
        // changes pageId before the reply, the reply is dropped. Example: pageId 2 becomes 3 and
        // requestPage is 3, then a refresh sets pageId to 1, so the page-3 reply returns early.
        pageId++;
        final int requestPage = pageId;
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("pageId", String.valueOf(pageId));

        APIHelper.getInstance().get3(this.getClass(), "/user/orderShareNew/getFansList", params, FansListResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleFansList((FansListResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                listview.onLastRefreshComplete();
                // Step back only when no later request moved pageId, so the next load-more asks
                // for the same page again; a failed page 3 leaves pageId at 2.
                if (pageId == requestPage) {
                    pageId--;
                }
                ToastUtils.showToast(MyFansListAct.this, "获取数据失败");
            }

            public void handleFansList(FansListResp resp) {
                // The footer progress is stopped before the staleness check, so it ends even for a
                // dropped reply.
                listview.onLastRefreshComplete();
                if (pageId != requestPage) {
                    return;
                }
                if (resp != null && resp.rst != null) {
                    ArrayList<FansListResp.CustomerUser> pageList = resp.rst.list;
                    if (requestPage == 1) {
                        fansList.clear();
                    }
                    fansList.addAll(pageList);
                    adapter.setDatas(fansList);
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
        pageId = 1;
        swiperefreshlayout.setRefreshing(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("pageId", String.valueOf(pageId));
        APIHelper.getInstance().get3(this.getClass(), "/user/orderShareNew/getFansList", params, FansListResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleFansList((FansListResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                // A failed refresh only stops the spinner and shows a toast; the rows already
                // shown are kept.
                swiperefreshlayout.setRefreshing(false);
                ToastUtils.showToast(MyFansListAct.this, "获取数据失败");
            }

            public void handleFansList(FansListResp resp) {
                swiperefreshlayout.setRefreshing(false);
                if (resp != null && resp.rst != null) {
                    ArrayList<FansListResp.CustomerUser> pageList = resp.rst.list;
                    if (pageId == 1) {
                        fansList.clear();
                    }
                    fansList.addAll(pageList);
                    adapter.setDatas(fansList);
                    adapter.notifyDataSetChanged();
                    listview.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                    // Only the refresh reply toggles the placeholder image: it is shown when this
                    // page has no rows and hidden otherwise.
                    if (ArrayUtils.isListEmpty(resp.rst.list)) {
                        listview.isEmpty();
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Started right after the list request without waiting for its reply; it sends nothing
        // unless UserManager.isCurrentUser accepts userId.
        syncShareFollowMessages();
    }

    private void syncShareFollowMessages() {
        if (UserManager.isCurrentUser(userId)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("cid", Gloable.getClientId());
            params.put("fid", SysmsgType.ShareFollow.mType);
            params.put("op", "down");
            params.put("t", "0");
            params.put("user_id", UserManager.loadCurrentUser(this).getUserAccount().uid);

            postRequest("/v5/GeTui/historyList", params, RespFansMessage.class, new HttpCallBackBiz() {
                @Override
                public void onSuccess(BaseResp resp) {
                    handleMessages((RespFansMessage) resp);
                }

                @Override
                public void onFail(Exception e) {
                    TDebug.debug("refresh share follow fail");
                }

                public void handleMessages(RespFansMessage messageResp) {
                    if (messageResp != null && messageResp.getRst() != null) {
                        final List<SysMessage> messages = messageResp.getRst().getList();
                        if (!ArrayUtils.isListEmpty(messages)) {
                            // Each message is readdressed to userId and its id suffixed with it;
                            // for userId 42, id m1 becomes m1_42. A null or empty userId leaves
                            // the messages unchanged.
                            if (!TextUtils.isEmpty(userId)) {
                                for (SysMessage message : messages) {
                                    message.setToUserId(userId);
                                    message.setMsg_id(message.getMsg_id() + "_" + userId);
                                }
                            }
                            // The database save runs on a new thread, off the callback that
                            // received the reply; messages is final so the anonymous thread can
                            // use it.
                            new Thread() {
                                @Override
                                public void run() {
                                    DbService.getInstance(MyFansListAct.this.context).saveMessages(messages);
                                }
                            }.start();
                        }

                        // This event is posted for any reply with a non-null rst, even when it
                        // carried no messages.
                        Intent intent = new Intent("action_system_message_read");
                        intent.putExtra("type", SysmsgType.ShareFollow.mType);
                        TSEvent.getBus().post(intent);

                        TDebug.debug("refresh share follow success");
                    }
                }
            });
        }
    }
}
