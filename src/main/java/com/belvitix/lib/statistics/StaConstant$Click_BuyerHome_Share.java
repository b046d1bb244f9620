/*
 * Holds an event id and display name as two interface string constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Share {
    String eventId = "10055";
    String eventName = "分享";
}
