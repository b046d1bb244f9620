/*
 * Holds the PageType enum, whose constants each carry a lowercase string key in mType, inside a
 * serializable class.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

public class AllEnum implements Serializable {

    /** 点击来源聊天页  **/
    public enum PageType {
        Comment("comment"), AddShare("addshare"), CommentFromTab("commentfromtab"), AddShareFromTab("addsharefromtab");

        public final String mType;

        PageType(String type) {
            mType = type;
        }
    }

    public AllEnum() {}
}
