/*
 * Declares the event id and display name for this event as constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate2_StockHot {
    String eventId = "10013";
    String eventName = "二级类目商品页HOT商品";
}
