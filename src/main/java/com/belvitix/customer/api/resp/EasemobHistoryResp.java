/*
 * Wraps a response carrying a list of EasemobHistory messages.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.EasemobHistory;

import java.util.ArrayList;

public class EasemobHistoryResp extends BaseResp{
    Rst rst;

    public Rst getRst() {
        return rst;
    }

    public class Rst {
        ArrayList<EasemobHistory> msg;

        /**
         * Returns a new empty list when the field is null, so callers can iterate without a check;
         * items added to that list are not kept.
         */
        public ArrayList<EasemobHistory> getMsg() {
            return msg==null?new ArrayList<EasemobHistory>():msg;
        }
    }
}
