/*
 * Shows the messages of one system-message conversation (notices, events, logistics, orders or
 * star-ball events) in an expandable list whose groups are always kept expanded. handlerIntent
 * reads the conversation name and type, clears that conversation's unread count and notification,
 * or finishes and sets finishing, which onCreate checks after super.onCreate. Pull-to-refresh and
 * reaching the last item both call loadHistory. It pages older messages out of the local database
 * on a worker thread and falls back to a server history request when the database gives too
 * little. Paging anchors on the last child of the last group, read back through lastMsgId and
 * lastMsgTime.
 */
package com.belvitix.customer.biz.hx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.EasemobHistory;
import com.belvitix.customer.api.resp.EasemobHistoryResp;
import com.belvitix.customer.biz.hx.adapter.AdminMessageAdapter;
import com.belvitix.customer.biz.hx.adapter.TradeMessageAdapter;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreExpandableListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.easemob.chat.EMChat;
import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_sysmsg)
public class AdminMsgActivity extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, LoadMoreExpandableListView.OnLastItemVisibleListener {
    /**
     * Page size for database loads; it is also the threshold for auto-loading on open and for
     * enabling pull-to-refresh.
     */
    final private int pageSize = 20;
    @InjectView(R.id.sysmsg_topbar)
    TopBar mTopbar;
    @InjectView(R.id.sysmsg_list)
    LoadMoreExpandableListView mListView;
    /**
     * Set when the intent is unusable, so onCreate skips view setup that would read a null
     * conversation or type.
     */
    boolean finishing = false;
    @InjectView(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;
    String hxName;
    String type;
    String nick;
    EMConversation conversation;
    BaseExpandableListAdapter adapter;
    /**
     * Written on the worker thread in loadHistory; once true, later loads go straight to the
     * server.
     */
    boolean endReached = false;

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (intent != null) {
            hxName = intent.getStringExtra("hx_name");
            type = intent.getStringExtra("type");
            nick = intent.getStringExtra("nick");
            // Both the conversation name and the type are required; returning here keeps
            // getConversation from being called without a name.
            if (TextUtils.isEmpty(hxName) || TextUtils.isEmpty(type)) {
                finishing = true;
                finish();
                return;
            }
            conversation = EMChatManager.getInstance().getConversation(hxName);
            conversation.resetUnreadMsgCount();
            HXSDKHelper.getInstance().getNotifier().cancelNotificaton(hxName);
        } else {
            finishing = true;
            finish();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (finishing) {
            return;
        }
        mTopbar.setTitle(titleFor(type));
        mTopbar.setBackBtnFinish(this);
        swiperefreshlayout.setOnRefreshListener(this);
        final View header = new View(this);
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dipToPx(this, 15.0F)));
        mListView.addHeaderView(header);
        adapter = createAdapter(type);
        // createAdapter returns null for any type outside the five known ones, and the screen
        // closes.
        if (adapter == null) {
            finish();
            return;
        }
        mListView.setAdapter(adapter);
        // Returning true consumes group clicks so groups cannot collapse; with the expand loop
        // below, every group stays open.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        // 展开所有group
        for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
            mListView.expandGroup(i);
        }
        mListView.setOnLastItemVisibleListener(this);
        // For example, with 5 local messages and a page size of 20, the spinner shows and loading
        // starts at once.
        if (pageSize > conversation.getMsgCount()) {
            // 本地消息不足一页时自动加载
            swiperefreshlayout.setRefreshing(true);
            this.onRefresh();
        }
    }

    /**
     * A non-empty nick always wins; otherwise each known type maps to a fixed label, and any other
     * type gets "UNKNOWN".
     */
    private String titleFor(String type) {
        return !TextUtils.isEmpty(nick) ? nick :
                Constant.SysmsgType.Notify.mType.equals(type) ? "通知" :
                        Constant.SysmsgType.Event.mType.equals(type) ? "活动" :
                                Constant.SysmsgType.Logistic.mType.equals(type) ? "物流助手" :
                                        Constant.SysmsgType.Trade.mType.equals(type) ? "订单" :
                                                Constant.SysmsgType.StarBall.mType.equals(type) ? "淘星球事件" : "UNKNOWN";
    }

    /**
     * Notify, Event and StarBall share one adapter class, and Trade and Logistic share another;
     * refreshAdapter casts using the same grouping, so the two must change together.
     */
    private BaseExpandableListAdapter createAdapter(String type) {
        return Constant.SysmsgType.Notify.mType.equals(type) || Constant.SysmsgType.Event.mType.equals(type) || Constant.SysmsgType.StarBall.mType.equals(type) ? new AdminMessageAdapter(this, conversation)
                : Constant.SysmsgType.Trade.mType.equals(type) || Constant.SysmsgType.Logistic.mType.equals(type) ? new TradeMessageAdapter(this, conversation)
                : null;
    }

    private void loadHistory() {
        if (!endReached) {
            new Thread() {
                @Override
                public void run() {
                    final int count = loadMoreFromDb();
                    // A full page keeps endReached false. A short page, such as 7 of 20, or an
                    // empty one sets it true, so the next loadHistory skips the database.
                    endReached = pageSize != count;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (count != 0) {
                                refreshAdapter();
                            }
                            // Loading stops only when the conversation already holds at least a
                            // page and this database read added something; an empty read, or a
                            // small conversation, moves on to the server.
                            if (conversation.getMsgCount() >= pageSize && count != 0) {
                                TDebug.log(TAG, "complete from db");
                                swiperefreshlayout.setRefreshing(false);
                                TDebug.log(TAG, "setPulltoRefreshable==" + ((conversation.getMsgCount() < pageSize) ? true : false));
                                // Inside this branch the message count is at least pageSize, so
                                // this always passes false.
                                swiperefreshlayout.setPulltoRefreshable((conversation.getMsgCount() < pageSize) ? true : false);
                                mListView.resetLoadMore();
                            } else {
                                TDebug.log(TAG, "continue load from server");
                                loadFromServer();
                            }
                        }
                    });
                }
            }.start();
        } else {
            loadFromServer();
        }
    }

    @Override
    public void onRefresh() {
        // A footer load is already running, so the pull spinner is dropped to avoid starting a
        // second load.
        if (mListView.isLoading()) {
            swiperefreshlayout.setRefreshing(false);
            return;
        }
        TDebug.log(TAG, "onRefresh");
        loadHistory();
    }

    @Override
    public void onLastItemVisible() {
        // The pending pull refresh will do the load itself.
        if (swiperefreshlayout.isRefreshing()) {
            //下拉刷新标志需要关闭,不然导致两次加载
            mListView.resetLoadMore();
            return;
        }
        TDebug.log(TAG, "onLastItemVisible");
        loadHistory();
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadFooter, ProgressBar loadBar) {

    }

    /**
     * Counts the messages read from the database that are older than the current last message. It
     * gives 0 when there is no anchor id or the load throws, and loadHistory treats 0 as a reason
     * to ask the server.
     */
    final int loadMoreFromDb() {
        // 数据库获取更多的聊天记录
        int count = 0;
        String lastMsgId = lastMsgId();
        if (!TextUtils.isEmpty(lastMsgId)) {
            List<EMMessage> more = null;
            try {
                more = conversation.loadMoreMsgFromDB(lastMsgId, pageSize);
            } catch (Exception e) {
                return count;
            }
            TDebug.log(TAG, "onScrollStateChanged  数据库加载对话数量:" + more.size());
            count = more.size();
        }
        return count;
    }

    final void loadFromServer() {
        long lastTime = lastMsgTime();
        // lastMsgTime gives -1 only when reading the anchor failed; then the request is skipped
        // and only the loading indicators are cleared.
        if (-1L != lastTime) {
            TSAppUtil.app.getApi().easemob_getHistory(getClass(), hxName, getUsername(), lastTime, new HttpCallBackBiz<EasemobHistoryResp>() {
                @Override
                public void onSuccess(EasemobHistoryResp easemobHistoryResp) {
                    handleHistory(easemobHistoryResp);
                }

                public void handleHistory(EasemobHistoryResp data) {
                    // The callback can arrive after the screen has closed, so views are left
                    // untouched then.
                    if (AdminMsgActivity.this.isFinishing()) {
                        return;
                    }
                    TDebug.log(TAG, "complete from server");
                    swiperefreshlayout.setRefreshing(false);
                    mListView.resetLoadMore();
                    if (data != null && data.getRst() != null) {
                        // An empty server page turns off the load-more footer, so scrolling to the
                        // end stops triggering requests.
                        if (data.getRst().getMsg() == null || data.getRst().getMsg().size() == 0) {
                            TDebug.log(TAG, "setLoadMoreEnable==false");
                            mListView.setLoadMoreEnable(false);
                        } else {
                            TDebug.log(TAG, "setLoadMoreEnable==true");
                            List<EMMessage> historys = new ArrayList<EMMessage>();
                            for (EasemobHistory item : data.getRst().getMsg()) {
                                // Entries that fail to parse are logged and skipped rather than
                                // aborting the whole batch.
                                EMMessage msg = EasemobHistory.parse(item, conversation, getUsername());
                                if (msg != null) {
                                    historys.add(msg);
                                } else {
                                    TDebug.log(TAG, "mesage 创建失败 为NULL");
                                }
                            }
                            for (EMMessage msg : historys) {
                                conversation.addMessage(msg);
                            }
                            EMChatManager.getInstance().importMessages(historys);
                            conversation.resetUnreadMsgCount();
                            refreshAdapter();
                        }
                    }
                    TDebug.log(TAG, "setPulltoRefreshable==" + ((conversation.getMsgCount() < pageSize) ? true : false));
                    // Pull-to-refresh stays enabled only while the conversation holds fewer than
                    // pageSize messages: 12 enables it, 20 disables it.
                    swiperefreshlayout.setPulltoRefreshable((conversation.getMsgCount() < pageSize) ? true : false);
                }

                @Override
                public void onFail(Exception e) {
                    // A failure only clears the loading indicators; nothing is retried until the
                    // user pulls or scrolls again.
                    swiperefreshlayout.setRefreshing(false);
                    mListView.resetLoadMore();
                }
            });
        } else {
            swiperefreshlayout.setRefreshing(false);
            mListView.resetLoadMore();
        }
    }

    /**
     * The time is in seconds: the message time is integer-divided by 1000, so 1234567 ms becomes
     * 1234. An empty adapter uses the current time, and any exception, such as an empty last group
     * giving child index -1, yields -1.
     */
    private long lastMsgTime() {
        try {
            long lastTime = (System.currentTimeMillis() / 1000L);
            if (adapter != null && adapter.getGroupCount() != 0) {
                EMMessage last = (EMMessage) adapter.getChild(adapter.getGroupCount() - 1, adapter.getChildrenCount(adapter.getGroupCount() - 1) - 1);
                lastTime = last.getMsgTime() / 1000L;
            }
            return lastTime;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Gives null when the adapter is empty or the read fails, and loadMoreFromDb then reports 0
     * without touching the database.
     */
    private String lastMsgId() {
        try {
            if (adapter != null && adapter.getGroupCount() != 0) {
                return ((EMMessage) adapter.getChild(adapter.getGroupCount() - 1, adapter.getChildrenCount(adapter.getGroupCount() - 1) - 1)).getMsgId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hands the updated conversation back to the adapter that matches the type, then re-expands
     * every group, since new messages can add groups that would otherwise show collapsed.
     */
    final void refreshAdapter() {
        if (Constant.SysmsgType.Notify.mType.equals(type) || Constant.SysmsgType.Event.mType.equals(type) || Constant.SysmsgType.StarBall.mType.equals(type)) {
            if (adapter != null) {
                ((AdminMessageAdapter) adapter).setConversation(conversation);
            }
        } else if (Constant.SysmsgType.Trade.mType.equals(type) || Constant.SysmsgType.Logistic.mType.equals(type)) {
            if (adapter != null) {
                ((TradeMessageAdapter) adapter).updateConversation(conversation);
            }
        }
        for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
            mListView.expandGroup(i);
        }
    }

    /**
     * Gives null when the chat SDK is not logged in, or when neither a full user login with chat
     * nor an anonymous login applies; the value is sent with server requests and used to parse
     * history.
     */
    final String getUsername() {
        String username = null;
        if (EMChat.getInstance().isLoggedIn()) {
            if (UserManager.isLoggedIn2(this) && UserManager.isHxLoggedIn(this)) {
                username = UserManager.loadCurrentUser(this).easemob_username;
            } else if (UserManager.isAnonymousLogin()) {
                username = UserManager.getAnonymousName();
            }
        }
        return username;
    }
}
