/*
 * Response with four public int counters: following, follower, follow and likeCount.
 */
package com.belvitix.customer.api.resp;

public class UserFollowNumResp extends BaseResp {

    public Rst rst;

    public static class Rst {

        public int following;
        public int follower;
        public int follow;
        public int likeCount;

    }

}
