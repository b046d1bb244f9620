/*
 * Declares an event id and display name pair, both compile-time string constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Letter {
    String eventId = "10050";
    String eventName = "私聊按钮";
}
