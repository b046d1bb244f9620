/*
 * Comparator that orders SysMessage items newest first by send time, so after
 * sortAndRefreshAdapter index 0 holds the latest message and the last index the oldest.
 */
package com.belvitix.customer.biz.social.im.syscontacts.fragment;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;

class SocialFragment$2 implements java.util.Comparator {
    final com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment fragment;
    
    SocialFragment$2(com.belvitix.customer.biz.social.im.syscontacts.fragment.SocialFragment fragment) {
        super();
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        this.fragment = fragment;
    }
    
    
    public int compare(Object first, Object second) {
        return this.compareSendTime((SysMessage)first, (SysMessage)second);
    }
    
    
    /**
     * Reversed order: times 200 and 100 give -1, so the message sent at 200 comes first; equal
     * times give 0.
     */
    public int compareSendTime(SysMessage first, SysMessage second) {
        if (first.getSend_time() > second.getSend_time()) {
            return -1;
        } else if (first.getSend_time() < second.getSend_time()) {
            return 1;
        } else {
            return 0;
        }

    }
}
