package com.jalvatro.bizcommon.imbase.contact.domain;

import com.belvitix.customer.api.model.EasemobHistory;
import com.easemob.chat.EMMessage;
import com.ixronex.utils.PreferenceUtils;

import java.io.Serializable;

/**
 * A chat contact as the local contacts table stores it: name is the IM user name, uid the app's
 * user id, type the contact kind, nick and head the display name and avatar.
 */
public class Contact implements Serializable {

    private String name;
    private String uid;
    private String type;
    private String nick;
    private String head;
    /** Messages of this contact not read yet. */
    private int unReadCount;
    private String lastMsgContent;
    /** Time of the last message, in seconds, as text. */
    private String lastMsgTime;
    /** The last message of the server's contact list (sender, receiver, text). */
    private EasemobHistory lastMsgText;
    /** The message just sent to this contact; not stored with it. */
    private transient EMMessage emMessage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * The avatar's full address: a head stored as a path gets the image host in front; a full
     * http(s) address, or an empty head, is returned as it is.
     */
    public String getWholeHead() {
        if (head == null || head.length() == 0 || head.startsWith("http://") || head.startsWith("https://")) {
            return head;
        }
        return PreferenceUtils.getImageHost() + head;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public EasemobHistory getLastMsgText() {
        return lastMsgText;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }
}
