package com.belvitix.customer.biz.sdk.tradeandorder.order.Utils;

import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;

/**
 * Reads an order's state for the order detail page from its orderDesc codes:
 * ref_status is the after-sale (refund) state, 0 meaning none and 6 a finished refund (the page
 * draws every other refund state as still waiting for the money); sub_status is the order stage,
 * 0 to 7 running from waiting for payment to received, 8 and 11 the closed orders that the
 * progress row leaves out. An order or orderDesc that is missing counts as none of these.
 */
public class OrderStdStatusUtils {

    public static final int REF_STATUS_NONE = 0;
    public static final int REF_STATUS_FINISHED = 6;
    public static final int SUB_STATUS_CLOSED = 8;
    public static final int SUB_STATUS_CLOSED_AFTER_SALE = 11;

    /** The order has an after-sale (refund) record in any state. */
    public static boolean isRefundOrder(ShowOrderItem item) {
        return hasDesc(item) && item.orderDesc.ref_status != REF_STATUS_NONE;
    }

    /** The refund went through: the money is back. */
    public static boolean isRefundFinished(ShowOrderItem item) {
        return hasDesc(item) && item.orderDesc.ref_status == REF_STATUS_FINISHED;
    }

    /** A refund was asked for and is not finished yet. */
    public static boolean isRefunding(ShowOrderItem item) {
        return isRefundOrder(item) && !isRefundFinished(item);
    }

    /** The order is closed: it will go no further along its stages. */
    public static boolean isClosed(ShowOrderItem item) {
        return hasDesc(item) && (item.orderDesc.sub_status == SUB_STATUS_CLOSED
                || item.orderDesc.sub_status == SUB_STATUS_CLOSED_AFTER_SALE);
    }

    private static boolean hasDesc(ShowOrderItem item) {
        return item != null && item.orderDesc != null;
    }
}
