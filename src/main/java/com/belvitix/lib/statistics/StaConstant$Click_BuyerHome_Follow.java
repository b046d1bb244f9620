/*
 * Declares a fixed event id and display name pair as interface constants.
 */
package com.belvitix.lib.statistics;

public interface StaConstant$Click_BuyerHome_Follow {
    String eventId = "10049";
    String eventName = "关注/取消关注按钮";
}
