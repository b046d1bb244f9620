/*
 * Holds a SysMessage list and a PageInfo, readable through getters, with no setters.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;

import java.util.List;

public class RespFansMessage$MessageInfo {
    private List<SysMessage> list;
    private PageInfo pageInfo;

    /**
     * Returns the stored list itself, not a copy, so changes made by callers show up here.
     */
    public List<SysMessage> getList() {
        return list;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
