// Stand-in for the Easemob chat SDK (com.easemob.chat.EMChatManager). The chat server can't be had,
// so the chat works in memory, inside this process: each user has their own conversations; a
// sent message is stored in the sender's conversation and a copy, unread, in the receiver's.
// When the receiver is the logged-in user the registered listeners are told at once; otherwise
// the copy waits and is reported when that user logs in. Login and logout keep the current user
// and tell the connection listeners.
package com.easemob.chat;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private static final String TAG = "EMChatManager";

    /** Login refused: empty user name or password (the code the app treats as bad credentials). */
    static final int ERROR_INVALID_CREDENTIALS = -1005;
    /** Given to the connection listeners when the user logs out. */
    static final int DISCONNECTED_BY_LOGOUT = 0;

    private static final EMChatManager instance = new EMChatManager();

    /** Conversations of each user, by the other side's name. "" holds those made while logged out. */
    private final Map<String, Hashtable<String, EMConversation>> conversationsByUser =
            new HashMap<String, Hashtable<String, EMConversation>>();
    /** Messages that came to a user while someone else (or no one) was logged in. */
    private final Map<String, List<EMMessage>> waitingByUser = new HashMap<String, List<EMMessage>>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final Map<EMEventListener, EnumSet<EMNotifierEvent.Event>> eventListeners =
            new LinkedHashMap<EMEventListener, EnumSet<EMNotifierEvent.Event>>();
    /** Events raised before the app said it is ready (EMChat.setAppInited). */
    private final List<EMNotifierEvent> pendingEvents = new ArrayList<EMNotifierEvent>();
    private final EMChatOptions chatOptions = new EMChatOptions();

    private String currentUser;
    private String currentUserNick;
    private boolean appInited;

    public static EMChatManager getInstance() {
        return instance;
    }

    synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * An empty user name or password is refused with ERROR_INVALID_CREDENTIALS. Otherwise the
     * user becomes the current one, the callback and the connection listeners are told, and
     * messages that came to the user meanwhile are reported as one EventOfflineMessage.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0 || password == null || password.length() == 0) {
            callback.onError(ERROR_INVALID_CREDENTIALS, "user name or password is empty");
            return;
        }
        List<EMMessage> waiting;
        synchronized (this) {
            currentUser = username;
            currentUserNick = null;
            conversations();
            waiting = waitingByUser.remove(username);
        }
        Log.d(TAG, "logged in: " + username);
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (waiting != null && !waiting.isEmpty()) {
            post(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, waiting));
        }
    }

    /**
     * Ends the current user's session; the conversations stay for the next login of that user.
     */
    public void logout(EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            currentUserNick = null;
        }
        Log.d(TAG, "logged out");
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(DISCONNECTED_BY_LOGOUT);
        }
    }

    /** False when no user is logged in to take the nick. */
    public synchronized boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        currentUserNick = nick;
        return true;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    /** The current user's conversation with username, made empty when there is none. */
    public synchronized EMConversation getConversation(String username) {
        return conversation(currentUser, username);
    }

    /** As getConversation(username); the stand-in keeps no groups, so isGroup changes nothing. */
    public synchronized EMConversation getConversation(String username, boolean isGroup) {
        return conversation(currentUser, username);
    }

    /** The current user's conversations by the other side's name (the live table). */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversations();
    }

    /** Drops the current user's conversation with username; false when there was none. */
    public synchronized boolean deleteConversation(String username) {
        return conversations().remove(username) != null;
    }

    /** Unread received messages over all of the current user's conversations. */
    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Loads the latest message of each of the current user's conversations that has none loaded. */
    public synchronized void loadAllConversations() {
        for (EMConversation conversation : conversations().values()) {
            conversation.loadLatest();
        }
    }

    /**
     * The stand-in posts no notifications of its own, so there is nothing to clear when the app
     * comes to the front.
     */
    public void activityResumed() {
    }

    /**
     * Sends as the current user to message.getTo(): the message is stored (and loaded) in the
     * sender's conversation with status SUCCESS, and its copy is stored, unread, in the
     * receiver's conversation with the sender.
     *
     * @throws EaseMobException when no user is logged in or the message has no receiver
     */
    public void sendMessage(EMMessage message) throws EaseMobException {
        EMMessage copy;
        boolean receiverOnline;
        synchronized (this) {
            if (currentUser == null) {
                throw new EaseMobException("not logged in");
            }
            if (message.getTo() == null || message.getTo().length() == 0) {
                throw new EaseMobException("message has no receiver");
            }
            message.from = currentUser;
            message.direct = EMMessage.Direct.SEND;
            message.status = EMMessage.Status.SUCCESS;
            conversation(currentUser, message.getTo()).addMessage(message);

            copy = message.copyForReceiver();
            EMConversation receiverSide = conversation(copy.getTo(), copy.getFrom());
            if (!receiverSide.store(copy)) {
                return; // a message to oneself: the conversation holds it already
            }
            receiverOnline = copy.getTo().equals(currentUser);
            if (receiverOnline) {
                receiverSide.addMessage(copy);
            } else {
                List<EMMessage> waiting = waitingByUser.get(copy.getTo());
                if (waiting == null) {
                    waiting = new ArrayList<EMMessage>();
                    waitingByUser.put(copy.getTo(), waiting);
                }
                waiting.add(copy);
            }
        }
        if (receiverOnline) {
            post(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, copy));
        }
    }

    /**
     * Stores a message taken from elsewhere (server history) in the current user's conversation
     * with its other side; it is loaded too when addToConversation is true.
     */
    public synchronized void importMessage(EMMessage message, boolean addToConversation) {
        EMConversation conversation = conversation(currentUser, message.peer());
        if (addToConversation) {
            conversation.addMessage(message);
        } else {
            conversation.store(message);
        }
    }

    /** Stores each message in its conversation (not loaded: loadMoreMsgFromDB pages them in). */
    public synchronized void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            importMessage(message, false);
        }
    }

    /**
     * Tells the sender that the current user read message msgId: the sender's copy is marked
     * acked, and if the sender is the logged-in user the listeners get EventReadAck.
     *
     * @throws EaseMobException when no user is logged in
     */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        EMMessage sent;
        boolean senderOnline;
        synchronized (this) {
            if (currentUser == null) {
                throw new EaseMobException("not logged in");
            }
            Hashtable<String, EMConversation> senderSide = conversationsByUser.get(from);
            EMConversation conversation = senderSide == null ? null : senderSide.get(currentUser);
            sent = conversation == null ? null : conversation.getMessage(msgId);
            if (sent == null || sent.direct != EMMessage.Direct.SEND) {
                return;
            }
            sent.isAcked = true;
            senderOnline = from.equals(currentUser);
        }
        if (senderOnline) {
            post(new EMNotifierEvent(EMNotifierEvent.Event.EventReadAck, sent));
        }
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
    }

    /**
     * Fetches the file of a file message. There is no server to download from, so the message
     * ends SUCCESS when its file is on this device and FAIL otherwise.
     */
    public void asyncFetchMessage(EMMessage message) {
        if (message.getBody() instanceof FileMessageBody) {
            String localUrl = ((FileMessageBody) message.getBody()).getLocalUrl();
            boolean present = localUrl != null && new File(localUrl).isFile();
            message.status = present ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        } else {
            message.status = EMMessage.Status.SUCCESS;
        }
    }

    /** The listener hears only the given kinds of event; registering again replaces them. */
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        EnumSet<EMNotifierEvent.Event> kinds = EnumSet.noneOf(EMNotifierEvent.Event.class);
        kinds.addAll(Arrays.asList(events));
        synchronized (eventListeners) {
            eventListeners.put(listener, kinds);
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    void setAppInited() {
        List<EMNotifierEvent> events;
        synchronized (this) {
            appInited = true;
            events = new ArrayList<EMNotifierEvent>(pendingEvents);
            pendingEvents.clear();
        }
        for (EMNotifierEvent event : events) {
            deliver(event);
        }
    }

    /** Hands the event to its listeners, or keeps it until the app is ready. */
    private void post(EMNotifierEvent event) {
        synchronized (this) {
            if (!appInited) {
                pendingEvents.add(event);
                return;
            }
        }
        deliver(event);
    }

    private void deliver(EMNotifierEvent event) {
        List<EMEventListener> targets = new ArrayList<EMEventListener>();
        synchronized (eventListeners) {
            for (Map.Entry<EMEventListener, EnumSet<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event.getEvent())) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : targets) {
            listener.onEvent(event);
        }
    }

    private Hashtable<String, EMConversation> conversations() {
        return conversationsOf(currentUser);
    }

    private Hashtable<String, EMConversation> conversationsOf(String user) {
        String key = user == null ? "" : user;
        Hashtable<String, EMConversation> table = conversationsByUser.get(key);
        if (table == null) {
            table = new Hashtable<String, EMConversation>();
            conversationsByUser.put(key, table);
        }
        return table;
    }

    private EMConversation conversation(String user, String other) {
        Hashtable<String, EMConversation> table = conversationsOf(user);
        EMConversation conversation = table.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            table.put(other, conversation);
        }
        return conversation;
    }
}
