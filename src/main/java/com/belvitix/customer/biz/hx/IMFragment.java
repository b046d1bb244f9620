/*
 * Message tab screen that lists chat conversations as contact rows. Its view is inflated once and
 * kept, and widgets are bound only on the first inflation. Events arrive through the app event
 * bus. Two paths fill the list. loadConversations runs LoadConversationsTask to rebuild rows from
 * local conversations and saved contacts. fetchContacts requests the server contact list, and its
 * callback imports each contact's last message through saveConversations before reloading. The
 * contacts list is the one passed to the adapter, so it is cleared and refilled in place.
 */
package com.belvitix.customer.biz.hx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.api.model.ContactModels;
import com.belvitix.customer.api.model.DeleteContactsModel;
import com.belvitix.customer.api.model.EasemobHistory;
import com.belvitix.customer.biz.hx.adapter.ChatAllHistoryAdapter;
import com.belvitix.customer.biz.hx.adapter.ChatAllHistoryAdapter.TsSwipeDeleteClickListener;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.ixronex.baseui.BaseFrag;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.ixronex.view.TsSwipeRefreshWithListView;
import com.belvitix.lib.image.WebImageView;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * Receives the row actions from the adapter through onDelete.
 */
public class IMFragment extends BaseFrag implements TsSwipeDeleteClickListener{

    TopBar topBar;
    ListView listView;
    ImageView emptyView;
    TsSwipeRefreshWithListView swipeRefresh;
    ChatAllHistoryAdapter adapter;
    /**
     * The same list object is passed to the adapter, and it is always cleared and refilled rather
     * than reassigned.
     */
    List<Contact> contacts;
    /**
     * Last server contact response, set by ContactsCallback.
     */
    ContactModels contactModels;
    View rootView;
    /**
     * True when onCreateView returned the kept view. onActivityCreated then skips widget setup, so
     * the earlier adapter and list stay in use.
     */
    boolean viewReused;
    private String pageId="20019";
    private String pageName="消息Tab页";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events are still received while the view is
        // destroyed and recreated.
        TSAppUtil.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        if (rootView != null) {
            // A kept view may still be attached to its old container. It must be detached before
            // being returned, because a view can have only one parent.
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }

            viewReused = true;
            view = rootView;
        } else {
            viewReused = false;
            rootView = inflater.inflate(R.layout.fragment_im_main, container, false);
            view = rootView;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    @Subscribe
    public void onBroadcastReceived (Intent intent) {
        // Events that arrive before onActivityCreated has bound swipeRefresh are dropped, since
        // the handlers below use the widgets and adapter.
        if (intent == null || intent == null || intent.getAction() == null ||
                swipeRefresh == null) {
            return;
        }

        try {
          if ("action_login_in_hx".equals(intent.getAction())) { // 登陆成功
                // After chat login, the adapter reloads the user name and the contact list is
                // fetched from the server with the spinner shown.
                adapter.loadUsername();
                swipeRefresh.setRefreshing(true);
                fetchContacts();
            } else if ("action_im_main_new_message_accept".equals(intent.getAction())) { // 接收到新消息
                EMMessage msg = intent.getParcelableExtra("message");

                if (msg != null && ! TextUtils.isEmpty(msg.getFrom())) {
                    // A message from a saved contact only redraws the rows; an unknown sender
                    // triggers a full reload so a new row can appear.
                    handleNewMessage(msg.getFrom());
                }
            } else if ("action_im_main_new_message_send".equals(intent.getAction())) { // 发送新消息
                loadConversations();
            } else if ("action_im_refresh_all_head".equals(intent.getAction())) {
                // 刷新会话头像
                Contact contact = (Contact) intent.getSerializableExtra("contact_user");
                updateHead(contact);
            } else if ("action_login_out_hx".equals(intent.getAction())) { // 退出登录
                if (contacts != null) {
                    // On logout the list is emptied in place and the adapter redrawn.
                    contacts.clear();
                }

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
          // Any exception from a handler is printed and swallowed.
          e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Widgets and the adapter are created only with a freshly inflated view.
        if (! viewReused) {
            swipeRefresh = (TsSwipeRefreshWithListView) rootView.findViewById(R.id.reload_list);
            listView = (ListView) rootView.findViewById(R.id.listview);
            emptyView = (ImageView) rootView.findViewById(R.id.iv_empty);
            topBar = (TopBar) rootView.findViewById(R.id.topbar);
            topBar.setTitle("消息");
            topBar.setBackBtnGone();
            contacts = new ArrayList<>();
            adapter = new ChatAllHistoryAdapter(getActivity(), 1, contacts);
            adapter.setDeleteListener(this);
            listView.setAdapter(adapter);
            swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        }
    }

    /**
     * Requests the contact list from the server for the current chat user name, taken from the
     * logged-in user or else the stored anonymous name. A missing activity, an empty name, or a
     * chat client that is not logged in each stop the spinner and return without a request; the
     * last two also show a toast.
     */
    final void fetchContacts() {
        final FragmentActivity activity = getActivity();

        if (activity == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        String name = null;

        if (UserManager.isLoggedIn2(activity)) {
            name = UserManager.loadCurrentUser(TSAppUtil.app).easemob_username;
        } else {
            name = TSPreferenceManager.getInstance().getString("hx_anonymity_name");
        }

        if (TextUtils.isEmpty(name)) {
            swipeRefresh.setRefreshing(false);
            Utils.showToast(TSAppUtil.app, getString(R.string.im_login_out_tip));
            return;
        }

        if (! EMChat.getInstance().isLoggedIn()) {
            swipeRefresh.setRefreshing(false);
            Utils.showToast(TSAppUtil.app, getString(R.string.im_login_out_tip));
            return;
        }

        // The result goes to ContactsCallback, which saves the contacts and reloads the list.
        TSAppUtil.getApp(getActivity()).getApi().easemob_getallcontacts(getActivity().getClass(), name, new ContactsCallback(this));
    }

    /**
     * Imports each contact's last server message into the local chat store, then saves the
     * contacts. It shares the fragment lock with loadConversations and sortContacts. It returns
     * false without saving anything when no chat user name is known.
     */
    synchronized boolean saveConversations(List<Contact> contacts) {
        boolean ok = false;
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        String name = null;

        if (UserManager.isLoggedIn2(TSAppUtil.app)) {
            name = UserManager.loadCurrentUser(TSAppUtil.app).easemob_username;
        } else {
            name = UserManager.getAnonymousName();
        }

        if (TextUtils.isEmpty(name) == false) {
            EMConversation conversation;
            List<EMMessage> messages;
            EMMessage message;

            messages = new ArrayList<EMMessage>();

            // messages is created once and never cleared, so each importMessages call passes every
            // message collected so far in the loop.
            for (Contact contact : contacts) {
                EasemobHistory eh = contact.getLastMsgText();

                if (eh != null) {
                    // 默认非自己发送
                    String username = name.equals(eh.getFrom()) ? eh.getTo() : eh.getFrom();

                    try {
                        conversation = EMChatManager.getInstance().getConversation(username, false);
                    } catch (Exception e) {
                        conversation = null;
                        e.printStackTrace();
                    }

                    // The conversation passed here is null if the lookup threw.
                    message = EasemobHistory.parse(contact.getLastMsgText(), conversation, name);

                    if (message != null) {
                        // With a null conversation, the message is added to messages before
                        // addMessage throws; the exception is printed and the loop continues.
                        try {
                            messages.add(message);
                            conversation.addMessage(message);
                            // The imported message counts as read, so the conversation shows no
                            // unread count.
                            conversation.resetUnreadMsgCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    EMChatManager.getInstance().importMessages(messages);

                    // Only conversations holding at least one message are put into the map from
                    // getAllConversations, keyed by peer name.
                    if (conversation != null && conversation.getAllMsgCount() != 0) {
                        conversations.put(conversation.getUserName(), conversation);
                    }
                }
            }

            EMManager.getInstance().saveContacts(contacts, false, TSAppUtil.app);
            ok = true;
        }

        return ok;
    }

    /**
     * Shows the spinner and starts LoadConversationsTask; without an activity it only stops the
     * spinner. The task ends by stopping the spinner or, before the first server response, by
     * calling fetchContacts.
     */
    final synchronized void loadConversations() {
        if (getActivity() == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        swipeRefresh.setRefreshing(true);
        new LoadConversationsTask(this).execute();
    }

    /**
     * Builds a row contact from a conversation's last message. The peer name is used as both name
     * and type, and the last message's nick attribute is the nick. A null conversation returns
     * null.
     */
    Contact toContact(EMConversation conversation) {
        Contact c = null;

        if (conversation != null) {
            c = new Contact();

            String nick = null;

            try {
                // If reading the nick attribute throws, the nick stays null.
                nick = conversation.getLastMessage().getStringAttribute("nick");
            } catch (Exception e) {
                e.printStackTrace();
            }

            c.setNick(nick);
            c.setName(conversation.getUserName());
            // The time is stored as a decimal string, which ContactComparator reads back with
            // Long.parseLong.
            c.setLastMsgTime(conversation.getLastMessage().getMsgTime() + "");
            c.setType(conversation.getUserName());
            c.setEmMessage(conversation.getLastMessage());
        }

        return c;
    }

    private void handleNewMessage(String from) {
        if (getActivity() == null) {
            return;
        }

        if (EMManager.getInstance().containsContact(from, getActivity())) {
            adapter.notifyDataSetChanged();
        } else {
            loadConversations();
        }
    }

    /**
     * Sorts in place: system contacts first, then the newest last message first.
     */
    synchronized void sortContacts(List<Contact> list) {
        Collections.sort(list, new ContactComparator(this));
    }

    void sortMessages(EMConversation conversation) {
        // Sorts the list returned by getAllMessages oldest first; null or empty conversations are
        // left alone.
        if (conversation == null || conversation.getAllMessages().size() == 0) {
          return;
        }

        Collections.sort(conversation.getAllMessages(), new MessageTimeComparator(this));
    }


    /**
     * True only when the peer name exactly matches one of three fixed names; a null conversation
     * gives false.
     */
    final boolean isSystemConversation(EMConversation conversation) {
        boolean val = false;

        if (conversation != null) {
            String[] types = new String[] { "trade", "comment", "admin" };
            String username = conversation.getUserName();

            for (String type : types) {
                if (type.equals(username)) {
                    val = true;
                    break;
                }
            }
        }

        return val;
    }

    private void updateHead(Contact contact) {
        // Only contacts already in the list are updated; membership uses Contact.equals.
        if (contact == null || ! contacts.contains(contact)) {
            return;
        }

        // Rows are found by a tag equal to the contact name. If no row view carries that tag,
        // nothing changes.
        View item = listView.findViewWithTag(contact.getName());

        if (item != null) {
            WebImageView imageView = (WebImageView) item.findViewById(R.id.iv_avatar);
            TextView nickView = (TextView) item.findViewById(R.id.name);
            imageView.setBackgroundResource(R.drawable.default_avatar);
            imageView.setCycleImageUrl(contact.getWholeHead());
            nickView.setText(contact.getNick());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // At the top of the list the spinner is turned off and on again. Elsewhere it is turned
        // off, but loadConversations below turns it on whenever an activity is present.
        if(listView.getFirstVisiblePosition() == 0){
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setRefreshing(true);
        }else {
            swipeRefresh.setRefreshing(false);
        }
        loadConversations();
        CollectUserData.trackStart(getActivity(),pageId,pageName);
    }

    /**
     * Handles a row action. Type 0 opens the conversation, and type 1 deletes it locally and on
     * the server. Nothing happens if no local conversation exists for the row's name. Otherwise
     * its unread count is reset first, for either type.
     */
    @Override
    public void onDelete(int type, int position) {
        Contact contact = adapter.getItem(position);
        String hxusername = contact.getName();

        EMConversation conversation = EMChatManager.getInstance().getConversation(hxusername, false);

        if (conversation == null) {
            return;
        } else {
            conversation.resetUnreadMsgCount();
        }

        String typeSys = contact.getType();

        switch (type) {
            case 0:
                // System rows are recognised by contact type against five message types, StarBall
                // included, and open the admin message screen instead of a chat.
                if (Constant.SysmsgType.Event.mType.equals(typeSys) || Constant.SysmsgType.Notify.mType.equals(typeSys) ||
                        Constant.SysmsgType.Logistic.mType.equals(typeSys) || Constant.SysmsgType.StarBall.mType.equals(typeSys) ||
                        Constant.SysmsgType.Trade.mType.equals(typeSys)) {
                    // 跳转到系统消息
                    TSAppUtil.getBus().post(new Intent("check_unread_msg"));
                    TS2Act.toAdminMessage(getActivity(), typeSys, null, true);
                } else { // 跳转到聊天页面
                    if (UserManager.isLoggedIn2(getActivity())) {
                        String easemob_username = UserManager.loadCurrentUser(getActivity()).easemob_username;

                        // Choosing a row named after the logged-in user shows a toast and leaves
                        // the switch without opening a chat.
                        if (hxusername.equals(easemob_username)) {
                            Toast.makeText(getActivity(), "不能和自己聊天", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }

                    TSAppUtil.getBus().post(new Intent("check_unread_msg"));
                    TS2Act.toChat(getActivity(), hxusername);
                }
                break;
            case 1:
                // The contact, conversation and row are removed locally at once. The server
                // deletion follows, and its callback only shows a toast, so a server failure does
                // not bring the row back.
                EMManager.getInstance().deleteContact(hxusername, getActivity()); // 删除联系人
                EMChatManager.getInstance().deleteConversation(hxusername); // 删除聊天记录
                // position indexes both adapter.getItem and contacts, so both must hold the same
                // order.
                contacts.remove(position);
                adapter.notifyDataSetChanged();

                List<String> users = new ArrayList<>();
                users.add(hxusername);
                DeleteContactsModel m = new DeleteContactsModel(users);
                TSAppUtil.getApp(getActivity()).getApi().delete_msg(getActivity().getClass(), m, new DeleteContactCallback(this));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with trackStart in onResume, using the same page id and name.
        CollectUserData.trackEnd(getActivity(),pageId,pageName);
    }
}
