/*
 * Response carrying a buyer's follow state as one int field inside Rst.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class FollowStatusResp extends BaseResp {

    public Rst rst;

    public class Rst implements Serializable {
        public int follow;
    }
}
