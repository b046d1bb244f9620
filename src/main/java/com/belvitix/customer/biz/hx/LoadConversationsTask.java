/*
 * Rebuilds the message tab list from local chat data. On a background thread it gathers each
 * non-empty conversation and matches its peer to a saved contact, or builds a contact from the
 * conversation, then saves them. On the main thread it refills the fragment's list from all saved
 * contacts, sorts it and toggles the empty view. Until ContactsCallback sets
 * EMManager.isInitialized, each reload ends by calling fetchContacts.
 */
package com.belvitix.customer.biz.hx;

import android.os.AsyncTask;
import android.view.View;

import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.util.TSAppUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

class LoadConversationsTask extends AsyncTask<Void, Void, Boolean> {
    final IMFragment fragment;

    LoadConversationsTask(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return collectConversations(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        updateList(result);
    }

    protected Boolean collectConversations(Void... params) {
        Contact contact = null;
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<String> usernames = new ArrayList<String>();

        if (conversations != null) { // 可能为空
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are skipped, so they produce no rows here.
                if (conversation.getAllMsgCount() != 0) {
                    usernames.add(conversation.getUserName());
                }
            }
        }

        List<Contact> exists = new ArrayList<>();

        for (String name : usernames) {
            // A saved contact is reused with only its last-message time refreshed. A name reported
            // as saved but returning no contact falls back to one built from the conversation.
            if (EMManager.getInstance().containsContact(name, TSAppUtil.app)) { // 已经保存过的
                contact = EMManager.getInstance().getContact(name, TSAppUtil.app);

                if (contact != null) {
                    EMConversation conversation = EMChatManager.getInstance().getConversation(name, false);

                    if (conversation != null) {
                        // 系统消息需要排序
                        if (fragment.isSystemConversation(conversation)) {
                            fragment.sortMessages(conversation);
                        }

                        contact.setLastMsgTime(conversation.getLastMessage().getMsgTime() + "");
                    }

                    // The contact is added even when no conversation was found; its time then
                    // stays as saved.
                    exists.add(contact);
                } else {
                    Contact c = fragment.toContact(EMChatManager.getInstance().getConversation(name, false));

                    if (c != null) {
                        exists.add(c);
                    }
                }
            } else { // 未保存过的
                Contact c = fragment.toContact(EMChatManager.getInstance().getConversation(name, false));

                if (c != null) {
                    exists.add(c);
                }
            }
        }

        // 保存最后聊天记录
        EMManager.getInstance().saveContacts(exists, true, TSAppUtil.app);

        // The result is always true.
        return true;
    }

    protected void updateList(Boolean result) {
        // Runs on the main thread. The list is refilled in place because the adapter was given
        // this same list object.
        fragment.contacts.clear();
        // Rows come from every saved contact, not only from those collected in the background
        // step.
        fragment.contacts.addAll(EMManager.getInstance().getAllContacts(TSAppUtil.app));
        fragment.sortContacts(fragment.contacts);
        fragment.adapter.notifyDataSetChanged();

        if (fragment.contacts.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }

        // Before the first server response, a reload chains into fetchContacts, which then handles
        // the spinner; afterwards the spinner simply stops.
        if (! EMManager.isInitialized) {
            fragment.fetchContacts();
        } else {
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
