/*
 * Response whose public static Rst holds four int counts, follow, follower, following and
 * likeCount, each 0 when unset.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class UserFollowNumResp extends BaseResp {
    public Rst rst;

    public static class Rst implements Serializable {
        public int follow; //关注数
        public int follower; //粉丝数
        public int following;
        public int likeCount; //点赞数
    }
}
