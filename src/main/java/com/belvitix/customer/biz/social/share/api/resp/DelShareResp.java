/*
 * Response to deleting a share. It wraps a single status code in the nested Rst object.
 */
package com.belvitix.customer.biz.social.share.api.resp;

import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class DelShareResp extends BaseResp {

    private Rst rst;

    public Rst getRst() {
        return rst;
    }
    public class Rst implements Serializable {
        /**
         * An int field, so it reads as 0 when it is never set.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
