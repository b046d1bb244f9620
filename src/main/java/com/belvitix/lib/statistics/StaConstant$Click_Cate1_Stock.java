/*
 * Declares an event id and display name pair as interface constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate1_Stock {
    String eventId = "10012";
    String eventName = "一级类目页精选商品";
}
