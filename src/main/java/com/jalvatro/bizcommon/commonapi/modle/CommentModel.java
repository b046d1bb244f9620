/*
 * Comment entry on a state, stock item or private message, carrying commenter and reply-target
 * identity. Most getters return fields as stored. getPic and getCi_user_avatar_url prepend the
 * image host read from PreferenceUtils, while getPicUrl returns its value untouched.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.ixronex.utils.PreferenceUtils;

import java.io.Serializable;

public class CommentModel implements Serializable {

    String id;
    String comment;
    String owner_id;
    /** 评论的状态rep（私信）,st（状态）,stock（进货单）  **/
    public String comment_type;

    public String state_id;

    public String state_type;

    /** 1-买手，2用户 **/
    int owner_type;
    String ci_user_id;// 评论人id
    int ci_user_type;
    String ci_user_name;// 评论人姓名
    public String ci_user_avatar_url;// 评论人头像
    private LevelModel ci_user_level;
    String reply_name;// 回复人姓名
    int reply_user_type;
    String reply_user_id;
    String reply_id;
    long update_time;
    private String pic;
    private String picUrl;

    /**
     * The host is read on each call, and a null pic is appended as it is.
     */
    public String getPic() {
        return PreferenceUtils.getImageHost() + pic;
    }

    /**
     * Unlike getPic, no host is added here.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public LevelModel getCi_user_level() {
        return ci_user_level;
    }

    /**
     * ci_user_avatar_url is public, so a direct field read gets the relative path while this
     * getter returns the prefixed one.
     */
    public String getCi_user_avatar_url() {
        return PreferenceUtils.getImageHost() + ci_user_avatar_url;
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public String getCi_user_name() {
        return ci_user_name;
    }

    public String getCi_user_id() {
        return ci_user_id;
    }

    public int getCi_user_type() {
        return ci_user_type;
    }

    public String getReply_name() {
        return reply_name;
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public int getReply_user_type() {
        return reply_user_type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getState_type() {
        return state_type;
    }

    public String getState_id() {
        return state_id;
    }

    public String getComment_type() {
        return comment_type;
    }
}
