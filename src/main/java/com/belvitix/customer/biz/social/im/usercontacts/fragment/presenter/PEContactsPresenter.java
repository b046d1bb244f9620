package com.belvitix.customer.biz.social.im.usercontacts.fragment.presenter;

import android.content.Intent;
import android.widget.ListView;

import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.event.SessionEvent;

/**
 * Presenter of the messages tab: system threads (server contacts), chat sessions and subject
 * banners, in that order.
 */
public interface PEContactsPresenter {

    /**
     * Row kinds of the contacts list; the ordinal is the adapter's view type.
     */
    enum ContactType {
        system, user, subject
    }

    void loadContacts(ListView listView);

    void refreshSystemMsg();

    void loadRecentSessions();

    void loadSubjects();

    void handleBroadcast(Intent intent);

    void onSessionEvent(SessionEvent event);

    void onMessageEvent(MessageEvent event);

    void onResume();

    /**
     * A tap on a system or session row: type 0 is the row itself, 1 its delete button.
     */
    void onContactItemClick(int type, Object item, int position);

    /**
     * An action on a subject banner row (0: tap).
     */
    void onItemAction(int action, Object item, int position);
}
