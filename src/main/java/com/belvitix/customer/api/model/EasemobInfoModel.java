package com.belvitix.customer.api.model;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;

/**
 * The profile behind a chat user name (/user/easemob/info): the user's id, name, avatar path and
 * type. Kept in a file per user, hence Serializable.
 */
public class EasemobInfoModel implements Serializable {
    String uid;
    String name;
    String head;
    String type;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getType() {
        return type;
    }

    /**
     * The avatar's full URL: the image host before the stored path; "" without an avatar.
     */
    public String getWholeHead() {
        if (head == null || head.length() == 0) {
            return "";
        }
        return TSPreferenceManager.getInstance().getImageHost() + head;
    }
}
