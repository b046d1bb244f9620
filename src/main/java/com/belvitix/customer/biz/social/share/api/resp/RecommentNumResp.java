/*
 * Response holding a single recommendation count. The count can be read through the public rst
 * field or through getRst().
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class RecommentNumResp extends BaseResp {
    public Rst rst;
    public Rst getRst() {
        return rst;
    }

    public class Rst implements Serializable {
        public int recommentNum;
    }
}
