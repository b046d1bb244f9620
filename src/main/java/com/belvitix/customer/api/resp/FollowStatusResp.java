/*
 * Wraps a response whose public payload holds a single integer follow value.
 */
package com.belvitix.customer.api.resp;

public class FollowStatusResp extends BaseResp {

    public Rst rst;

    public static class Rst {
        public int follow;
    }
}
