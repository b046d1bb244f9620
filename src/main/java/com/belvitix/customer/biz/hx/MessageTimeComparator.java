/*
 * Compares chat messages by time, so sortMessages can order a system conversation's messages
 * oldest first.
 */
package com.belvitix.customer.biz.hx;

import com.easemob.chat.EMMessage;

import java.util.Comparator;

class MessageTimeComparator implements Comparator {
    final IMFragment fragment;

    MessageTimeComparator(IMFragment f) {
        fragment = f;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareMessages((EMMessage) lhs, (EMMessage) rhs);
    }

    /**
     * Ascending by message time. Equal times return 0.
     */
    public int compareMessages(EMMessage lm, EMMessage rm) {
        // Uses comparisons rather than subtracting the long times, so the int result cannot
        // overflow; times 5 and 9 give -1.
        return lm.getMsgTime() < rm.getMsgTime() ? -1 : (lm.getMsgTime() == rm.getMsgTime() ? 0 : 1);
    }
}
