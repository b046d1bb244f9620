/*
 * Declares an event id and a display name as interface string constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Stock {
    String eventId = "10051";
    String eventName = "商品";
}
