/*
 * Background thread that reads one database page of messages using the given send time as the
 * cutoff and appends them to the fragment's shared list. Only the row count goes back, to a
 * runnable on the UI thread that sorts, refreshes and decides whether to ask the server for more.
 */
package com.belvitix.customer.biz.social.im.syscontacts.fragment;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.imbase.msg.sysdb.dao.DbService;
import com.taltedex.amutil.debug.TDebug;

import java.util.List;

class SocialFragment$1 extends java.lang.Thread {
    final com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment fragment;
    final long sendTime;
    
    SocialFragment$1(com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment fragment, long sendTime) {
        super();
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.fragment = fragment;
        this.sendTime = sendTime;
    }
    
    
    public void run() {
        List<SysMessage> lists =
                DbService.getInstance(fragment.getActivity()).loadMessags(fragment.userId, fragment.msgType, sendTime);
        fragment.messages.addAll(lists);
        TDebug.error(fragment.TAG, "onScrollStateChanged  数据库加载对话数量:" + lists.size());
        final int count = lists.size();
        fragment.getActivity().runOnUiThread(new SocialFragment$1$1(this, count));
    }
}
