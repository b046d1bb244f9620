/*
 * Holds an event id string and a display name string as constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Home {
    String eventId = "10054";
    String eventName = "回到主页";
}
