/*
 * Like state of one item: a count, whether the current user liked it, and the list of likers.
 * setLike keeps the current user at the head of that list when liked and out of it when not. It
 * finds or builds that entry from the current user stored by UserManager.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import android.content.Context;
import android.text.TextUtils;

import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.usercenter.UserManager;
import com.taltedex.usercenter.modle.AMUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class LikeItem implements Serializable {

    public String id;
    public int like_count;
    public int has_liked;
    public ArrayList<LikeSmallUnit> likes;

    /**
     * The int id is stored as its decimal string.
     */
    public LikeItem(int id, int like_count, int has_liked, ArrayList<LikeSmallUnit> likes) {
        this.id = String.valueOf(id);
        this.like_count = like_count;
        this.has_liked = has_liked;
        this.likes = likes;
    }

    /**
     * Removing any existing entry first means repeated calls never add the user twice, and liking
     * again moves them to index 0.
     */
    public void setLike(boolean is_like) {
        // The list must exist before getMineIndex and addMyself index into it.
        if (likes == null) {
            likes = new ArrayList<>();
        }
        int mineIndex = getMineIndex();
        if (mineIndex >= 0) {
            likes.remove(mineIndex);
        }
        if (is_like) {
            addMyself();
        }
        has_liked = is_like ? 1 : 0;
    }

    /**
     * The screen's like toggle: puts the current user into the liker list (or takes them out) and
     * marks the item liked or not. A null state counts as not liked.
     */
    public void setLikeListAndFollowed(Context context, Boolean liked) {
        setLike(liked != null && liked);
    }

    public void addMyself() {
        // Expects a loaded current user whose id parses as an int; the new entry goes in front of
        // the list.
        AMUserInfo info = UserManager.loadCurrentUser(TSAppUtil.application);
        LikeSmallUnit likeSmallUnit = new LikeSmallUnit();
        likeSmallUnit.user_id = Integer.valueOf(info.id);
        likeSmallUnit.user_head = info.avatar_url;
        likeSmallUnit.user_name = info.nick;
        likes.add(0, likeSmallUnit);
    }

    private int getMineIndex() {
        AMUserInfo info = UserManager.loadCurrentUser(TSAppUtil.application);
        // No user or an empty id returns -1, so setLike removes nothing.
        if (info == null) {
            return -1;
        }
        if (TextUtils.isEmpty(info.id)) {
            return -1;
        }
        for (int i = 0; i < likes.size(); i++) {
            // Compares the int user_id as text: 42 matches id "42" but not "042".
            if ((likes.get(i).user_id + "").equals(info.id)) {
                return i;
            }
        }
        return -1;
    }
}
