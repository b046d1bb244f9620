/*
 * Lists the user's Easemob conversations that have messages, newest first, with the "trade",
 * "comment" and "admin" accounts pinned on top, and opens one on tap. The content view is inflated
 * once and reused on later onCreateView calls; mUseOld then stops onActivityCreated from binding
 * views and listeners a second time. conversationList is shared with the adapter, and refresh
 * refills it in place. Refresh is triggered by pull-to-refresh, by onResume and onHiddenChanged
 * while the fragment is visible, and by bus intents for login, new messages and profile updates.
 */
package com.belvitix.customer.biz.easemob;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.biz.easemob.adapter.ChatAllHistoryAdapter;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.customer.jalvatro.com.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

public class IMFragment extends BaseFrag {
    View mContentView;
    TopBar mTopbar;
    ListView mListView;
    private TsSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True when onCreateView returned the kept view, so onActivityCreated must skip setup.
     */
    boolean mUseOld;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole life, from onCreate to onDestroy, not only
        // while its view exists.
        TSApp.getBus().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view is detached from its old parent first, since a view that has a parent cannot
        // be added again.
        if (mContentView != null) {
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            mUseOld = true;
            return mContentView;
        }
        mUseOld = false;
        mContentView = inflater.inflate(R.layout.fragment_im, container, false);
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSApp.getBus().unregister(this);
    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        // Intents without an action are ignored; each of the three actions leads to the same full
        // refresh.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if ("action_login_in".equals(intent.getAction())) {
            refresh();
        }
        if ("action_im_main_new_message".equals(intent.getAction())) {
            refresh();
        }
        if ("action_im_refresh_all_head".equals(intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!mUseOld) {
            mSwipeRefreshLayout = (TsSwipeRefreshLayout) mContentView.findViewById(R.id.swiperefreshlayout);
            mListView = (ListView) mContentView.findViewById(R.id.listview);
            mTopbar = (TopBar) mContentView.findViewById(R.id.topbar);
            mTopbar.setTitle("消息");
            mTopbar.setBackBtnGone();
            conversationList = loadConversationsWithRecentChat();
            mAdapter = new ChatAllHistoryAdapter(this.getActivity(), 1, conversationList);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Utils.isDoubleClick guards against opening a conversation twice from fast
                    // taps.
                    if (!Utils.isDoubleClick()) {
                        EMConversation conversation = (EMConversation) mAdapter.getItem(position);
                        // Clears the unread count before navigating, so the list shows none on
                        // return.
                        conversation.resetUnsetMsgCount();
                        String username = conversation.getUserName();
                        // The three system accounts open through TS2Act.toAdminMessage; the user's
                        // own Easemob name shows a toast instead of opening a chat.
                        if (username.equals("admin")) {
                            TS2Act.toAdminMessage(getActivity(), username, null, true);
                        } else if (username.equals("trade")) {
                            TS2Act.toAdminMessage(getActivity(), username, null, true);
                        } else if (username.equals("comment")) {
                            TS2Act.toAdminMessage(getActivity(), username, null, true);
                        } else if (username.equals(EMManager.getInstance().getEasemobUserName())) {
                            Toast.makeText(getActivity(), "不能和自己聊天", Toast.LENGTH_LONG).show();
                        } else {
                            TS2Act.toChat(getActivity(), username);
                        }
                    }
                }
            });
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
    }

    private ChatAllHistoryAdapter mAdapter;
    private List<EMConversation> conversationList;

    /**
     * Does nothing until onActivityCreated has built conversationList and mAdapter; it refills the
     * same list object because the adapter holds it.
     */
    private void refresh() {
        if (conversationList != null) {
            conversationList.clear();
            conversationList.addAll(loadConversationsWithRecentChat());
            mAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private List<EMConversation> loadConversationsWithRecentChat() {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (EMConversation conversation : conversations.values()) {
            // Conversations with no messages are dropped, which also keeps the sort below from
            // calling getLastMessage on an empty one.
            if (conversation.getAllMessages() != null && conversation.getAllMessages().size() != 0) {
                list.add(conversation);
            }
        }
        // Order matters: Collections.sort is stable, so the second sort moves system accounts to
        // the top while keeping time order in both parts. Example: A at 300, admin at 100 and B at
        // 200 become A, B, admin by time, then admin, A, B.
        sortConversationByLastChatTime(list);
        sortCOnversationByName(list);
        return list;
    }

    private void sortCOnversationByName(List<EMConversation> conversationList) {
        Collections.sort(conversationList, new Comparator<EMConversation>() {

            String[] names = {"trade", "comment", "admin"};

            @Override
            public int compare(EMConversation con1, EMConversation con2) {
                // Returns -1 when only con1 is a system account, 1 when only con2 is, and 0
                // otherwise, so system accounts keep their time order among themselves.
                String name1 = con1.getUserName();
                String name2 = con2.getUserName();
                boolean b1 = false;
                for (String item : names) {
                    if (name1.equals(item)) {
                        b1 = true;
                        break;
                    }
                }
                boolean b2 = false;
                for (String item : names) {
                    if (name2.equals(item)) {
                        b2 = true;
                        break;
                    }
                }
                int i = 0;
                if (b1 != b2) {
                    if (b1 && !b2) {
                        i = -1;
                    } else if (!b1 && b2) {
                        i = 1;
                    }
                }
                return i;
            }
        });
    }

    private void sortConversationByLastChatTime(List<EMConversation> conversationList) {
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation con1, EMConversation con2) {
                // Returns 1 when con2 is newer, which puts the newest last message first.
                EMMessage con2LastMessage = con2.getLastMessage();
                EMMessage con1LastMessage = con1.getLastMessage();
                if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {
                    return 0;
                } else if (con2LastMessage.getMsgTime() > con1LastMessage.getMsgTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Last value from onHiddenChanged; onResume refreshes only when the fragment is not hidden.
     */
    private boolean hidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }
    }
}
