/*
 * Reply to an address-add request whose rst carries the community fields of CommunityRst plus the
 * new address id.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.jalvatro.bizcommon.bizhelper.LevelHelper.model.CommunityRst;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;

public class AddrAddResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst extends CommunityRst implements Serializable {
        String id;

        /**
         * Exposes the id field under the name getAddrId.
         */
        public String getAddrId() {
            return id;
        }
    }

}
