/*
 * Like count plus liker list; liked is its own field and is not derived from the list size.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import com.taltedex.usercenter.modle.AMUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class LikeListModel implements Serializable {

    public int liked;  // 点赞数量
    ArrayList<AMUserInfo> likeList;

    public int getLiked() {
        return liked;
    }

    public ArrayList<AMUserInfo> getLikeList() {
        return likeList;
    }
}
