/*
 * Holds one comment: the sender and recipient users, a type code, a created value, and both raw
 * and parsed text. Both user getters create an empty MGUserData on first call and keep it, so they
 * never return null. commentId and content start as empty strings.
 */
package com.brivazo.base.data;

import android.text.SpannableString;

import com.brivazo.user.data.MGUserData;

import java.io.Serializable;

/** 评论数据 */
public class CommentListItem implements Serializable{

    private MGUserData fromUser;
    private MGUserData toUser;

    public int type;
    public long created;
    public SpannableString parsedContent;
    public String content;
    public String commentId;


    public CommentListItem(){
        commentId = "";
        content = "";
    }
    public MGUserData getFromUser() {
        if(fromUser == null){
            fromUser = new MGUserData();
        }
        return fromUser;
    }

    public MGUserData getToUser() {
        if(toUser == null){
            toUser = new MGUserData();
        }
        return toUser;
    }
}
