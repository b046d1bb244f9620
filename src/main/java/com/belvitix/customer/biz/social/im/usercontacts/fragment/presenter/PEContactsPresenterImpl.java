/*
 * Keeps the messages tab's three sections in step with the view. loadContacts draws cached
 * sessions, cached system contacts and the last subject at once, then starts the system-contacts
 * and banner requests; each answer redraws its own part through appendContacts, passing null for
 * the parts it does not reload. The sessions list and the subject field are shared state: session
 * events, message events, onResume and row deletes reread or edit sessions, and every session
 * redraw passes the current subject along. Broadcasts either mark a system thread read or drop
 * user data on logout.
 */
package com.belvitix.customer.biz.social.im.usercontacts.fragment.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;

import com.belvitix.customer.api.model.ContactModels;
import com.belvitix.customer.biz.social.im.syscontacts.api.TsImApi;
import com.belvitix.customer.biz.social.im.syscontacts.resp.SubjectResp;
import com.belvitix.customer.biz.social.im.usercontacts.fragment.view.IMPEContactsView;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.event.SessionEvent;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.imbase.contact.SysContactLocalHelper;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the three parts of the messages tab and hands them to the view: system contacts from
 * /v5/GeTui/friends (kept in SysContactLocalHelper), chat sessions the IM module keeps, and the
 * subject banners from /user/opPosition/msgBanner.
 */
public class PEContactsPresenterImpl implements PEContactsPresenter {
    private static final String URL_SYS_CONTACTS = "/v5/GeTui/friends";
    private static final String ACTION_MESSAGE_READ = "action_system_message_read";
    private static final String ACTION_LOGIN_OUT = "action_login_out";

    private final Context context;
    private final IMPEContactsView view;
    /**
     * Rebuilt in place with clear and addAll and never reassigned, so every call hands the view
     * this same list object.
     */
    private final List<SessionInfo> sessions = new ArrayList<>();
    /**
     * Last banner answer; it is null until a loadSubjects request succeeds, so the first
     * showContacts may pass null, and a failed or empty answer keeps the previous one.
     */
    private SubjectResp.Rst subject;

    public PEContactsPresenterImpl(Context context, IMPEContactsView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadContacts(ListView listView) {
        sessions.clear();
        sessions.addAll(readSessions());
        view.showContacts(sessions, sysContacts(), subject);
        // Both requests are asynchronous; their answers arrive later and redraw only the system or
        // subject part over this first draw.
        refreshSystemMsg();
        loadSubjects();
    }

    /**
     * Never returns null: an empty list stands in when the helper has no contacts.
     */
    private List<Contact> sysContacts() {
        List<Contact> list = SysContactLocalHelper.getInstance().getSysContacts();
        return list == null ? new ArrayList<Contact>() : list;
    }

    /**
     * The sessions the IM module keeps, newest first.
     */
    private List<SessionInfo> readSessions() {
        List<SessionInfo> list = new ArrayList<>();
        // Logged out: no sessions are read, so the tab shows none.
        if (!UserManager.isLogin(context)) {
            return list;
        }
        List<SessionInfo> stored = IMSessionManager.getInstance().getSessionList();
        if (stored != null) {
            for (SessionInfo s : stored) {
                // Null entries and sessions without an id are dropped before sorting.
                if (s != null && !TextUtils.isEmpty(s.getSessionId())) {
                    list.add(s);
                }
            }
        }
        Collections.sort(list, new Comparator<SessionInfo>() {
            @Override
            public int compare(SessionInfo l, SessionInfo r) {
                // Sorts by updateTime descending: times 200 and 100 give compare(200, 100) = -1,
                // so 200 comes first; equal times return 0, and since Collections.sort is stable
                // they keep IMSessionManager's order.
                return l.getUpdateTime() == r.getUpdateTime() ? 0 : (l.getUpdateTime() > r.getUpdateTime() ? -1 : 1);
            }
        });
        return list;
    }

    @Override
    public void refreshSystemMsg() {
        // Without a login the request is skipped, but the loading indicator is still turned off.
        if (!UserManager.isLogin(context)) {
            view.setLoadingMore(false);
            return;
        }
        view.setLoadingMore(true);
        APIHelper.getInstance().post3(getClass(), URL_SYS_CONTACTS, null, ContactModels.class, new HttpCallBackBiz<ContactModels>() {
            @Override
            public void onSuccess(ContactModels resp) {
                view.setLoadingMore(false);
                // Only an answer with a non-null contacts list replaces the cached contacts and
                // sets the refreshed-from-server flag.
                if (resp != null && resp.getRst() != null && resp.getRst().contacts != null) {
                    SysContactLocalHelper.getInstance().setSysContacts(resp.getRst().contacts);
                    SysContactLocalHelper.hasGTRefreshFromServer = true;
                }
                // Redraws even when the answer carried nothing, from whatever the cache then
                // holds.
                view.appendContacts(null, sysContacts(), null);
            }

            @Override
            public void onFail(Exception e) {
                // On failure only the indicator changes; the cached contacts stay on screen.
                view.setLoadingMore(false);
            }
        });
    }

    @Override
    public void loadRecentSessions() {
        sessions.clear();
        sessions.addAll(readSessions());
        // Redraws sessions and the current subject, leaving system contacts as they are.
        view.appendContacts(sessions, null, subject);
    }

    @Override
    public void loadSubjects() {
        TsImApi.getInstance().requestMsgBanner(getClass(), new HttpCallBackBiz<SubjectResp>() {
            @Override
            public void onSuccess(SubjectResp resp) {
                // A null answer or rst leaves subject and the view unchanged; onFail does nothing
                // either.
                if (resp != null && resp.rst != null) {
                    subject = resp.rst;
                    view.appendContacts(null, null, subject);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @Override
    public void handleBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        if (ACTION_MESSAGE_READ.equals(intent.getAction())) {
            // The "type" extra names a system contact by its name; markRead resets that thread's
            // unread count.
            markRead(intent.getStringExtra("type"));
        } else if (ACTION_LOGIN_OUT.equals(intent.getAction())) {
            // Logout clears the helper's user contacts and the sessions list; subject is kept.
            SysContactLocalHelper.getInstance().clearUserContacts(context);
            sessions.clear();
            view.hideLoading();
        }
    }

    private void markRead(String type) {
        // An empty or missing type changes nothing.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Every contact whose name equals type is reset, so duplicates named alike all reach zero.
        for (Contact c : sysContacts()) {
            if (type.equals(c.getName())) {
                c.setUnReadCount(0);
            }
        }
        view.appendContacts(null, sysContacts(), null);
    }

    @Override
    public void onSessionEvent(SessionEvent event) {
        // Only these four session events reload sessions; any other event is ignored.
        if (event == SessionEvent.LOAD_LOCAL_DATA_OK || event == SessionEvent.SYNC_NET_DATA_OK
                || event == SessionEvent.NEED_REFRESH || event == SessionEvent.SESSION_CREATE_SUCCESS) {
            loadRecentSessions();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        loadRecentSessions();
    }

    @Override
    public void onResume() {
        loadRecentSessions();
    }

    @Override
    public void onContactItemClick(int type, Object item, int position) {
        if (item instanceof Contact) {
            Contact contact = (Contact) item;
            // The unread flag is read before markRead zeroes the count, so the opened page still
            // learns that there was unread mail.
            TS2Act.toAdminMessage(context, contact.getName(), contact.getNick(), contact.getUnReadCount() > 0);
            markRead(contact.getName());
        } else if (item instanceof SessionInfo) {
            SessionInfo session = (SessionInfo) item;
            // Type 1 is the delete button: the session leaves the IM module and the local list,
            // and the view is redrawn from that list without rereading.
            if (type == 1) {
                IMSessionManager.getInstance().removeSession(session.getSessionId());
                sessions.remove(session);
                view.appendContacts(sessions, null, subject);
            } else {
                // Unread is cleared in the IM module before the chat with the session's target
                // opens.
                IMSessionManager.getInstance().removeUnread(session.getSessionId());
                TS2Act.toChat(context, session.getTargetId());
            }
        }
    }

    @Override
    public void onItemAction(int action, Object item, int position) {
        // Any action value is treated as a tap; banners without a jump URI do nothing.
        if (item instanceof BannerItem && !TextUtils.isEmpty(((BannerItem) item).getJumpUri())) {
            TS2Act.toUri(context, ((BannerItem) item).getJumpUri());
        }
    }
}
