/*
 * Shows one type of system message list, share comments or share likes, backed by a messages list
 * that the adapters, background loaders and HTTP callbacks all share. Messages are first read from
 * the local database. Pull-to-refresh asks the server for newer ones, while scrolling to the end
 * pages older ones from the database until a short page sets noMoreData, after which older pages
 * come from the server. Every result is merged into messages and sortAndRefreshAdapter re-sorts it
 * newest first, which getLatestSendTime and getOldestSendTime rely on when reading the first and
 * last entries.
 */
package com.belvitix.customer.biz.social.im.syscontacts.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.im.syscontacts.adapter.ShareCommentAdapter;
import com.belvitix.customer.biz.social.im.syscontacts.adapter.ShareLikeAdapter;
import com.belvitix.customer.biz.social.im.syscontacts.resp.RespSysMessage;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.config.Gloable;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.constant.SysContactType.SysmsgType;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.imbase.msg.sysdb.dao.DbService;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.usercenter.UserManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    TsSwipeRefreshLayout refreshLayout;

    LoadMoreListView listView;

    private ImageView emptyImage;

    private ShareCommentAdapter commentAdapter;

    private ShareLikeAdapter likeAdapter;

    /**
     * Created in onInitData from the database; later loads add to it in place rather than
     * replacing it, so the adapter keeps seeing the same list.
     */
    List<SysMessage> messages;

    String msgType;

    String userId;

    private String clientId;

    private boolean dataLoaded;

    /**
     * Defaults to true when arguments exist but lack the key, and stays false when there are no
     * arguments; it chooses between a server refresh and a short-list top-up on first display.
     */
    boolean unread = false;

    private final int pageSize = 20;

    // 是否已经加载最老的消息
    boolean noMoreData = false;

    public SocialFragment() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_share;
    }

    @Override
    protected void onInitView() {
        refreshLayout = (TsSwipeRefreshLayout) mContentView.findViewById(R.id.sl_refreshlayout);
        listView = (LoadMoreListView) mContentView.findViewById(R.id.lv_listview);
        emptyImage = (ImageView) mContentView.findViewById(R.id.empty_layout);

        refreshLayout.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void onInitData() {
        if (getArguments() != null) {
            msgType = getArguments().getString("type");
            unread = getArguments().getBoolean("unread", true);
        }

        clientId = Gloable.getClientId();

        if (UserManager.isLogin(getActivity())) {
            userId = UserManager.getUserId(getActivity());
        }

        // 加载本地消息
        messages = DbService.getInstance(getActivity()).loadMessags(userId, msgType, Long.MAX_VALUE);

        // With 20 as the page size, 5 local messages gives noMoreData true, so the first scroll to
        // the end goes to the server; 20 or more leaves further pages to the database.
        noMoreData = (pageSize > messages.size());

        // Only the two share types get an adapter; for any other type listView has none and
        // sortAndRefreshAdapter only sorts.
        if (SysmsgType.ShareComment.mType.equals(msgType)) {
            commentAdapter = new ShareCommentAdapter(getActivity(), messages);
            listView.setAdapter(commentAdapter);
        } else if (SysmsgType.ShareLike.mType.equals(msgType)) {
            likeAdapter = new ShareLikeAdapter(getActivity(), messages);
            listView.setAdapter(likeAdapter);
        }

        // Lets setUserVisibleHint start the first fetch when the page is shown later. It is
        // cleared once the first fetch starts, so repeated hints do not fetch again.
        dataLoaded = true;
        // 如果本地消息未满20条，加载一次历史消息
        if (getUserVisibleHint()) {
            dataLoaded = false;
            if (unread) {
                // 拉取最新消息
                refreshLayout.setRefreshing(true);
                onRefresh();
            } else {
                if (pageSize > messages.size()) {
                    loadOlderMessages();
                }
            }
        }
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
        if (getUserVisibleHint() && dataLoaded) {
            dataLoaded = false;
            if (unread) {
                // 拉取最新消息
                refreshLayout.setRefreshing(true);
                onRefresh();
            } else {
                if (pageSize > messages.size()) {
                    loadOlderMessages();
                }
            }
        }
    }

    @Override
    public void onLastItemVisible() {
        TDebug.error(TAG, "onLastItemVisible");

        // A running pull-to-refresh wins: the footer is closed at once so the two requests do not
        // overlap.
        if (refreshLayout.isRefreshing()) {
            listView.onLastRefreshComplete();
            return;
        }

        long sendTime = getOldestSendTime();
        if (-1 == sendTime) {
            listView.onLastRefreshComplete();
            return;
        }

        // noMoreData switches paging from the local database to the server once a database page
        // came back short.
        if (noMoreData) {
            requestOlderHistory(sendTime);
        } else {
            loadFromDatabase(sendTime);
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout linearLayout, ProgressBar progressBar) {
    }

    @Override
    public void onRefresh() {
        // Mirror of onLastItemVisible's check: a running page load cancels the refresh gesture.
        if (listView.isLoading()) {
            refreshLayout.setRefreshing(false);
            return;
        }

        TDebug.error(TAG, "onRefresh");
        long sendTime = getLatestSendTime();
        // With an empty list the time sent is 0; -1 only appears when reading the first message
        // throws.
        if (-1 == sendTime) {
            refreshLayout.setRefreshing(false);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("cid", clientId);
        params.put("fid", msgType);
        // Uses "down" with the newest send time, where requestOlderHistory uses "up" with the
        // oldest; the callback flag true selects the refresh branch of handleResponse.
        params.put("op", "down");
        params.put("t", String.valueOf(sendTime));
        params.put("user_id", userId);
        postRequest("/v5/GeTui/historyList", params, RespSysMessage.class,
                new SocialFragment$HistoryHttpCallBack(this, true));
    }

    /**
     * 主动请求历史消息
     */
    final void loadOlderMessages() {
        long sendTime = getOldestSendTime();
        // Shows the refresh spinner itself because its callers start it without a user gesture;
        // HistoryHttpCallBack clears it on any outcome.
        if (-1 != sendTime) {
            refreshLayout.setRefreshing(true);
            requestOlderHistory(sendTime);
        }
    }

    private void loadFromDatabase(long sendTime) {
        new SocialFragment$1(this, sendTime).start();
    }

    final void requestOlderHistory(long sendTime) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", clientId);
        params.put("fid", msgType);
        params.put("op", "up");
        params.put("t", String.valueOf(sendTime));
        params.put("user_id", userId);
        postRequest("/v5/GeTui/historyList", params, RespSysMessage.class,
                new SocialFragment$HistoryHttpCallBack(this, false));
    }

    final void sortAndRefreshAdapter() {
        // Sorts the shared list in place newest first; the adapters receive the same list again to
        // redraw.
        Collections.sort(messages, new SocialFragment$2(this));

        if (SysmsgType.ShareComment.mType.equals(msgType) && commentAdapter != null) {
            commentAdapter.setData(messages);
        } else if (SysmsgType.ShareLike.mType.equals(msgType) && likeAdapter != null) {
            likeAdapter.setMessages(messages);
        }
    }

    private long getLatestSendTime() {
        // Returns the send time of the first entry, the newest after sorting, 0 when the list is
        // null or empty, and -1 if reading it throws.
        long sendTime = 0;
        try {
            if (messages != null) {
                if (messages.size() > 0) {
                    sendTime = messages.get(0).getSend_time();
                }
            }
        } catch (Exception e) {
            sendTime = -1;
        }
        return sendTime;
    }

    final long getOldestSendTime() {
        // Defaults to the current time in whole seconds (currentTimeMillis divided by 1000), so an
        // empty list still yields a cutoff; otherwise the last, oldest entry's send time, or -1 if
        // reading it throws.
        long sendTime = System.currentTimeMillis() / 1000;
        try {
            if (messages != null) {
                if (messages.size() > 0) {
                    sendTime = messages.get(messages.size() - 1).getSend_time();
                }
            }
        } catch (Exception e) {
            sendTime = -1;
        }
        return sendTime;
    }

    public void updateShareItem(String id, String content) {
        if (commentAdapter != null) {
            commentAdapter.updateItem(id, content);
        }
    }
}
