/*
 * Holds an event id string and display name string as interface constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_StockDetail_Stock {
    String eventId = "10029";
    String eventName = "商品详情页中其他商品";
}
