/*
 * Extends BaseResp with a private rst field of type RespFansMessage$MessageInfo, readable only
 * through getRst.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.ixronex.net.volley.response.BaseResp;

public class RespFansMessage extends BaseResp {
    private RespFansMessage$MessageInfo rst;

    public RespFansMessage$MessageInfo getRst() {
        return rst;
    }
}
