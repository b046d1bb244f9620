/*
 * Wraps a response listing stock ids, each with an integer total, held in public fields of static
 * nested classes without getters.
 */
package com.belvitix.customer.api.resp;

import java.util.ArrayList;

public class RefreshAmountResp extends BaseResp {

    public static class AmountInfo {
        public String stockId;
        public int total;
    }

    public static class Rst {
        public ArrayList<AmountInfo> info;
    }

    public Rst rst;
}
