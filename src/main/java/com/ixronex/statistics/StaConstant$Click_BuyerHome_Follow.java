/*
 * Declares the event label and id "10049" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 主页 > 关注
 */
public interface StaConstant$Click_BuyerHome_Follow{

        String event = "关注/取消关注按钮";

        String id = "10049";
}
