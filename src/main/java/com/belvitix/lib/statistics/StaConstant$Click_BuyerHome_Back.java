/*
 * Declares an event id and its display name as interface string constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Back {
    String eventId = "10053";
    String eventName = "返回";
}
