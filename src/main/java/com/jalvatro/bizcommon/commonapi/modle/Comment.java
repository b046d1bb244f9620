/*
 * Comment record carrying author and user identity, message text, counts and timestamps;
 * getWholeUserHead builds the full avatar address.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.config.TSConst;

import java.io.Serializable;

public class Comment implements Serializable {

    public String id;
    public String cid;
    public String authorName;
    public int author_type;
    public String message;
    public String support;
    public String userName;
    public String userHead;
    public String authorHead;
    public String authorid;
    public long update_time;
    public long create_time;

    public int like;
    public int user_type;
    public String user_id;

    public int type;
    public long time; // st_comment_time

    /**
     * Prefixes TSConst.IMG_HOST to userHead without a null check.
     */
    public String getWholeUserHead() {
        return TSConst.IMG_HOST + userHead;
    }
}
