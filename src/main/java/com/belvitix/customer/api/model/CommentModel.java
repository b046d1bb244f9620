/*
 * One comment on a state, with the commenter, the replied-to user and the owner, each carrying an
 * id and a numeric type. pic and the commenter avatar are relative paths that getPic and
 * getCi_user_avatar_url join to the preference image host. picUrl is returned as stored. Most
 * fields are package-private and read through getters.
 */
package com.belvitix.customer.api.model;

import com.jalvatro.bizcommon.commonapi.modle.LevelModel;
import com.belvitix.customer.manager.TSPreferenceManager;

public class CommentModel{
    String id, comment, owner_id, ci_user_name, ci_user_id, reply_name, reply_id, reply_user_id;
    private String pic, picUrl;

    public String getPic() {
        // There is no null check, so a null pic gives the host followed by "null".
        return TSPreferenceManager.getInstance().getImageHost() + pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public LevelModel getCi_user_level() {
        return ci_user_level;
    }

    public String getCi_user_avatar_url() {
        return TSPreferenceManager.getInstance().getImageHost() + ci_user_avatar_url;
    }

    private LevelModel ci_user_level;
    public String ci_user_avatar_url;//头像
    int owner_type;
    
    int reply_user_type;
    long update_time;
    int ci_user_type;
    public String comment_type, state_id, state_type;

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
