/*
 * Orders contacts for the message list. Contacts whose name equals one of four system message type
 * strings come first. Within each group, contacts with a newer last-message time come before older
 * ones.
 */
package com.belvitix.customer.biz.hx;

import com.jalvatro.bizcommon.imbase.contact.domain.Contact;

import java.util.Comparator;

/**
 * 联系人排序；
 * 从最后的消息判定先后顺序
 */
class ContactComparator implements Comparator {
    String[] sysmsgTypes;
    final IMFragment fragment;

    ContactComparator(IMFragment f) {
        fragment = f;
        sysmsgTypes = new String[] { Constant.SysmsgType.Notify.mType,
                Constant.SysmsgType.Event.mType, Constant.SysmsgType.Logistic.mType,
                Constant.SysmsgType.Trade.mType, };
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareContacts((Contact) lhs, (Contact) rhs);
    }

    public int compareContacts(Contact lc, Contact rc) {
        int val = 0;
        String lhs = lc.getName();
        String rhs = rc.getName();

        /**
         * 以两个用户最后一条消息的时间进行排序,由大到小(先进行这个排序是要保证两个消息如果都在同位置时才会按时间比较)
         */
        long lt = 0;
        long rt = 0;

        try {
            // If the first parse throws, both times stay 0. If only the second throws, rt stays 0
            // and that contact sorts as oldest.
            lt = Long.parseLong(lc.getLastMsgTime());
            rt = Long.parseLong(rc.getLastMsgTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Descending by time: lt 200 and rt 100 give -1, so the left contact comes first.
        int time = lt == rt ? 0 : lt < rt ? 1 : -1;

        // 系统消息排在聊天消息前面
        boolean leftIsSysmsg = false;
        boolean rightIsSysmsg = false;

        for (String sys : sysmsgTypes) {
            if (lhs.equals(sys)) {
                leftIsSysmsg = true;
                break;
            }
        }

        for (String sys : sysmsgTypes) {
            if (rhs.equals(sys)) {
                rightIsSysmsg = true;
                break;
            }
        }

        // Group rank overrides time. Only when both or neither are system contacts does val stay 0
        // and the time result decide.
        if (leftIsSysmsg != rightIsSysmsg) {
            if (leftIsSysmsg == true && rightIsSysmsg == false) {
                val = -1;
            } else if (leftIsSysmsg == false && rightIsSysmsg == true) {
                val = 1;
            }
        }

        return val == 0 ? time : val;
    }
}
