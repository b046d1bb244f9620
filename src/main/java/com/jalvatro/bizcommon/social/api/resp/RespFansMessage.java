package com.jalvatro.bizcommon.social.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.taltedex.net.volley.response.BaseResp;

import java.util.List;

public class RespFansMessage extends BaseResp {

    /**
     * rst : {}
     */
    private MessageInfo rst;

    public MessageInfo getRst() {
        return rst;
    }

    /**
     * Wraps the message list and its PageInfo, both read only through getters. As a non-static
     * inner class, each instance belongs to an enclosing RespFansMessage.
     */
    public class MessageInfo{

        private List<SysMessage> list;
        private PageInfo pageInfo;

        public List<SysMessage> getList() {
            return list;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }

}
