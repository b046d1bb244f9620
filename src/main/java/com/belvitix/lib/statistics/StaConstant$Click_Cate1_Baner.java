/*
 * Declares the event id and display name for this event as constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate1_Baner {
    String eventId = "10011";
    String eventName = "一级类目页banner";
}
