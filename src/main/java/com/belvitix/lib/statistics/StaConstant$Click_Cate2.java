/*
 * Declares the event id and display name for this event as constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate2 {
    String eventId = "10009";
    String eventName = "二级类目点击";
}
