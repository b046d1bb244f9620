/*
 * Response model for adding a comment; rst carries the stored comment's fields on top of those
 * inherited from CommunityRst.
 */
package com.belvitix.customer.biz.business.buyer.api.resp;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class AddCommentResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    /**
     * Non-static, so each Rst instance belongs to an enclosing AddCommentResp.
     */
    public class Rst extends CommunityRst implements Serializable {
        public String id;
        public String user_id;
        public String authorid;
        public String cid;
        public String message;
        public int type;
        public long time;
        public int support;
    }
}
