/*
 * Holds an event id string and display name string as interface constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_Cate1_Recommoned {
    String eventId = "10010";
    String eventName = "一级类目页推荐商品";
}
