/*
 * Holds an event id and display name as two interface string constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate2_StockCool {
    String eventId = "10014";
    String eventName = "二级类目商品页非HOT商品";
}
