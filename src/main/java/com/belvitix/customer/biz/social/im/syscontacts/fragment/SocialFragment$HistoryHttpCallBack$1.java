/*
 * Background thread that writes a page of messages fetched from the server into the local
 * database, so the UI thread that started it does not wait on the writes.
 */
package com.belvitix.customer.biz.social.im.syscontacts.fragment;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.imbase.msg.sysdb.dao.DbService;

import java.util.List;

class SocialFragment$HistoryHttpCallBack$1 extends java.lang.Thread {
    final com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment$HistoryHttpCallBack callBack;
    final List list;
    
    SocialFragment$HistoryHttpCallBack$1(com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment$HistoryHttpCallBack callBack, List list) {
        super();
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.callBack = callBack;
        this.list = list;
    }
    
    
    public void run() {
        // The list holds the same objects the UI thread adds to the message list, already carrying
        // the rewritten ids.
        DbService.getInstance(callBack.fragment.context).saveMessages(list);
    }
}
