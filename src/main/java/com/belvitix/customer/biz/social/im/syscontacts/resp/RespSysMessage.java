package com.belvitix.customer.biz.social.im.syscontacts.resp;

import com.jalvatro.bizcommon.social.api.resp.RespFansMessage;

/**
 * Answer of /v5/GeTui/historyList for the system message threads: the same page of SysMessage
 * (RespFansMessage.MessageInfo: list and pageInfo) that the fans list reads.
 */
public class RespSysMessage extends RespFansMessage {
}
