/*
 * Declares the event id and display name for this event as constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Live {
    String eventId = "10052";
    String eventName = "直播";
}
