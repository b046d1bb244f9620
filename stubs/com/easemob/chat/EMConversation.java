// Stand-in for the Easemob chat SDK (com.easemob.chat.EMConversation): the messages exchanged with
// one user, kept in memory. Every message the conversation was given is stored; a part of them is
// loaded (getAllMessages), the rest is paged in with loadMoreMsgFromDB. Unread count and last
// message follow from what is stored.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EMConversation {

    private final String userName;
    /** Every message of this conversation, in the order they were stored. */
    private final List<EMMessage> stored = new ArrayList<EMMessage>();
    /** The loaded messages; the app reads and sorts this list itself. */
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The loaded messages (the live list). */
    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    /**
     * Stores the message and loads it; a message whose id is already here is not added again.
     */
    public synchronized void addMessage(EMMessage message) {
        store(message);
        if (indexOf(messages, message.getMsgId()) < 0) {
            messages.add(message);
        }
    }

    /** A stored message by id, or null. */
    public synchronized EMMessage getMessage(String msgId) {
        int index = indexOf(stored, msgId);
        return index < 0 ? null : stored.get(index);
    }

    /** The stored message with the latest time (the later stored one on a tie), or null. */
    public synchronized EMMessage getLastMessage() {
        EMMessage last = null;
        for (EMMessage message : stored) {
            if (last == null || message.getMsgTime() >= last.getMsgTime()) {
                last = message;
            }
        }
        return last;
    }

    /** How many messages are loaded. */
    public synchronized int getMsgCount() {
        return messages.size();
    }

    /** How many messages are stored, loaded or not. */
    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    /** Stored received messages not yet read. */
    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.direct == EMMessage.Direct.RECEIVE && message.unread) {
                count++;
            }
        }
        return count;
    }

    /** Marks every stored message read. */
    public synchronized void resetUnreadMsgCount() {
        for (EMMessage message : stored) {
            message.unread = false;
        }
    }

    /** The same as resetUnreadMsgCount (the older name, which some callers use). */
    public void resetUnsetMsgCount() {
        resetUnreadMsgCount();
    }

    /**
     * Pages in older messages: of the stored messages not loaded yet and not later than the
     * message startMsgId, the latest pageSize go before the loaded ones, oldest first. Returns
     * them; empty when startMsgId is not stored or nothing older is left.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        List<EMMessage> older = new ArrayList<EMMessage>();
        EMMessage start = getMessage(startMsgId);
        if (start == null || pageSize <= 0) {
            return older;
        }
        for (EMMessage message : stored) {
            if (message != start && message.getMsgTime() <= start.getMsgTime()
                    && indexOf(messages, message.getMsgId()) < 0) {
                older.add(message);
            }
        }
        Collections.sort(older, new Comparator<EMMessage>() {
            @Override
            public int compare(EMMessage a, EMMessage b) {
                return a.getMsgTime() < b.getMsgTime() ? 1 : (a.getMsgTime() == b.getMsgTime() ? 0 : -1);
            }
        });
        List<EMMessage> page = new ArrayList<EMMessage>(older.subList(0, Math.min(pageSize, older.size())));
        Collections.reverse(page);
        messages.addAll(0, page);
        return page;
    }

    /**
     * Keeps the message; false when one with its id is stored already.
     */
    synchronized boolean store(EMMessage message) {
        if (indexOf(stored, message.getMsgId()) >= 0) {
            return false;
        }
        stored.add(message);
        return true;
    }

    /** With nothing loaded, loads the latest stored message, as a conversation list needs. */
    synchronized void loadLatest() {
        EMMessage last = getLastMessage();
        if (messages.isEmpty() && last != null) {
            messages.add(last);
        }
    }

    private static int indexOf(List<EMMessage> list, String msgId) {
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getMsgId();
            if (id == null ? msgId == null : id.equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
