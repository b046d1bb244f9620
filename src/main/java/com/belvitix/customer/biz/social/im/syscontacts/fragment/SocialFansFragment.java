/*
 * Shows a user's fans in a paged list with pull-to-refresh and load-more. When the shown user is
 * the logged-in user, a refresh also pulls share-follow system messages into the local database.
 * Loading waits for visibility: onInitData sets pendingRefresh and refreshes at once only if the
 * fragment is already visible; otherwise setUserVisibleHint starts the refresh. onRefresh fetches
 * page 1 and replaces the list, while onLastItemVisible fetches the next page and appends to it.
 * Both share the page counter and the fans list that the adapter shows.
 */
package com.belvitix.customer.biz.social.im.syscontacts.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.im.syscontacts.adapter.ShareFansAdapter;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.config.Gloable;
import com.ixronex.view.LoadMoreListView;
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
 * 描述：粉丝
 */
public class SocialFansFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    TsSwipeRefreshLayout swipeRefresh;
    LoadMoreListView listView;
    ImageView emptyView;
    ShareFansAdapter adapter;

    /**
     * The 1-based page of the latest request; load-more raises it before requesting and lowers it
     * again on failure.
     */
    int page = 1;
    /**
     * The list handed to the adapter; page 1 results replace it, and later pages append to it.
     */
    final ArrayList<FansListResp.CustomerUser> fans = new ArrayList<>();

    /**
     * Stays false until onInitData, so visibility hints that arrive before the data is set up
     * start nothing.
     */
    private boolean pendingRefresh;

    String userId;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_social_fans;
    }

    @Override
    protected void onInitView() {
        swipeRefresh = (TsSwipeRefreshLayout) mContentView.findViewById(R.id.swipe_refresh);
        listView = (LoadMoreListView) mContentView.findViewById(R.id.list_view);
        emptyView = (ImageView) mContentView.findViewById(R.id.empty_view);

        swipeRefresh.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void onInitData() {

        // Both fan requests and the follow-message check use this id.
        userId = UserManager.getUserId(getActivity());
        adapter = new ShareFansAdapter(getActivity());

        listView.setAdapter(adapter);


        pendingRefresh = true;
        if (getUserVisibleHint()) {
            onRefresh();
        }

    }

    @Override
    protected void onSetListener() {

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Example: after page 1 is loaded, page becomes 2 and pageId is sent as "2". If that request
     * fails, page drops back to 1, so the next scroll retries page 2.
     */
    @Override
    public void onLastItemVisible() {
        page ++;

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("pageId", String.valueOf(page));

        APIHelper.getInstance().get3(this.getClass(),"/user/orderShareNew/getFansList", map, FansListResp.class , new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                FansListResp baseList = (FansListResp) baseResp;
                onFansLoaded(baseList);

            }

            @Override
            public void onFail(Exception e) {
                page --;
                listView.onLastRefreshComplete();
                ToastUtils.showToast(getActivity(), "获取数据失败");
            }


            // Appends the page and lets hasNext decide whether the list may ask for more; a null
            // response or rst only ends the loading footer.
            public void onFansLoaded(FansListResp resp) {

                listView.onLastRefreshComplete();

                if (resp != null && resp.rst != null) {

                    ArrayList<FansListResp.CustomerUser> list = resp.rst.list;
                    if (page == 1) {
                        fans.clear();
                    }
                    fans.addAll(list);

                    adapter.setDatas(fans);
                    adapter.notifyDataSetChanged();
                    listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);
                }
            }
        });

    }

    @Override
    public void onNoMoreLoad(LinearLayout footerView, ProgressBar progressBar) {

    }

    /**
     * Resets paging to page 1 and starts the follow-message sync alongside, without waiting for
     * the fan request.
     */
    @Override
    public void onRefresh() {

        page = 1;
        swipeRefresh.setRefreshing(true);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("pageId", String.valueOf(page));

        APIHelper.getInstance().get3(this.getClass(),"/user/orderShareNew/getFansList", map, FansListResp.class , new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp baseResp) {

                FansListResp baseList = (FansListResp) baseResp;
                onFansRefreshed(baseList);
            }

            @Override
            public void onFail(Exception e) {
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast(getActivity(), "获取数据失败");
            }

            public void onFansRefreshed(FansListResp resp) {

                swipeRefresh.setRefreshing(false);

                if (resp != null && resp.rst != null) {
                    ArrayList<FansListResp.CustomerUser> list = resp.rst.list;
                    if (page == 1) {
                        fans.clear();
                    }
                    fans.addAll(list);

                    adapter.setDatas(fans);
                    adapter.notifyDataSetChanged();
                    listView.setLoadMoreEnable(resp.rst.pageInfo.hasNext);

                    // The empty image depends only on this request's list, which always asks for
                    // page 1.
                    if (ArrayUtils.isListEmpty(resp.rst.list)) {
                        listView.isEmpty();
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                }

            }

        });

        requestFollowMessages();
    }

    /**
     * After super, getUserVisibleHint returns the new value. The first time the fragment becomes
     * visible after onInitData, it refreshes; clearing the flag first keeps later visibility
     * changes from refreshing again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint() && pendingRefresh) {
            pendingRefresh = false;
            onRefresh();
        }
    }

    // 分享关注消息
    private void requestFollowMessages() {

        // Returns early unless the shown user is the logged-in user; the request asks for
        // share-follow messages with fixed op and t values.
        if (!UserManager.isCurrentUser(userId)) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("cid", Gloable.getClientId());
        params.put("fid", SysmsgType.ShareFollow.mType);
        params.put("op", "down");
        params.put("t", "0");
        params.put("user_id", UserManager.loadCurrentUser(getActivity()).getUserAccount().uid);

        postRequest("/v5/GeTui/historyList", params, RespFansMessage.class, new HttpCallBackBiz() {

            @Override
            public void onSuccess(BaseResp baseResp) {

                RespFansMessage resp = (RespFansMessage) baseResp;

                onMessagesLoaded(resp);
            }

            @Override
            public void onFail(Exception e) {

                TDebug.debug("refresh share follow fail");
            }

            public void onMessagesLoaded(RespFansMessage resp) {

                if (resp != null && resp.getRst() != null) {
                    final List<SysMessage> list = resp.getRst().getList();
                    if (!ArrayUtils.isListEmpty(list)) {

                        // 用户id不为空时
                        if (!TextUtils.isEmpty(userId)) {
                            // 入库的消息绑定用户id，消息id后拼上userid
                            for (SysMessage message : list) {
                                message.setToUserId(userId);
                                message.setMsg_id(message.getMsg_id() + "_" + userId);
                            }
                        }

                        // The database write runs on a new thread, off the main thread; the list
                        // is final so the thread can capture it.
                        new Thread() {
                            @Override
                            public void run() {
                                // 入库
                                DbService.getInstance(context).saveMessages(list);
                            };
                        }.start();

                    }

                    // The read event with the share-follow type is posted whenever rst is present,
                    // even when the list is empty.
                    Intent intent = new Intent("action_system_message_read");
                    intent.putExtra("type", SysmsgType.ShareFollow.mType);
                    TSEvent.getBus().post(intent);

                    TDebug.debug("refresh share follow success");
                }
            }
        });
    }

}
