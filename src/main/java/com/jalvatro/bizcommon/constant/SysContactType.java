package com.jalvatro.bizcommon.constant;

/**
 * Kinds of system contacts (the message threads the app itself owns, not chats with users).
 */
public class SysContactType {

    /**
     * System message kinds, each paired with the type string that messages, push payloads and the
     * history request ("fid") carry.
     */
    public enum SysmsgType {
        Event("admin"),
        Notify("am_notify"),
        Logistic("am_logistics"),
        Trade("trade"),
        StarBall("starball"),
        Dynamic("comment"),
        ShareComment("share_comment"),
        ShareFollow("share_follow"),
        ShareLike("share_like");

        public final String mType;

        SysmsgType(String type) {
            mType = type;
        }
    }
}
