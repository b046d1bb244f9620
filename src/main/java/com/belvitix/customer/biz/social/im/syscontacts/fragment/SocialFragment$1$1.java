/*
 * Runs on the UI thread after a background database page load, given how many messages that page
 * returned, and decides whether further paging must go to the server.
 */
package com.belvitix.customer.biz.social.im.syscontacts.fragment;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.imbase.msg.sysdb.dao.DbService;

class SocialFragment$1$1 implements java.lang.Runnable {
    final com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment$1 loadThread;
    final int count;
    
    SocialFragment$1$1(com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment$1 loadThread, int count) {
        super();
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.loadThread = loadThread;
        this.count = count;
    }
    
    
    public void run() {
        if (0 != this.count) {
            this.loadThread.fragment.sortAndRefreshAdapter();
        }

        // A page shorter than DbService.PAGE_LIMIT means the database holds nothing older, so
        // paging switches to the server straight away.
        if (DbService.PAGE_LIMIT > this.count) {
            // 标记已加载过最老的聊天记录
            this.loadThread.fragment.noMoreData = true;
            long sendTime = this.loadThread.fragment.getOldestSendTime();
            // -1 only appears when reading the oldest message threw, so the footer is closed
            // instead.
            if (-1 == sendTime) {
                this.loadThread.fragment.listView.onLastRefreshComplete();
            } else {
                this.loadThread.fragment.requestOlderHistory(sendTime);
            }
        } else {
            this.loadThread.fragment.listView.onLastRefreshComplete();
        }
    }
}
