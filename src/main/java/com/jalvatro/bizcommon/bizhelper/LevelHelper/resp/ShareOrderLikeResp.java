/*
 * Parses the reply of a like-list request: rst wraps the likers of one share order, read through
 * getRst().getLikeList().
 */
package com.jalvatro.bizcommon.bizhelper.LevelHelper.resp;

import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of /user/orderShare/like: the users who liked one share order.
 */
public class ShareOrderLikeResp extends BaseResp {

    private Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst implements Serializable {
        public ArrayList<LikeItem> likeList;

        public ArrayList<LikeItem> getLikeList() {
            return likeList;
        }
    }
}
