/*
 * Declares the event label and id "10052" as implicit static constants.
 */
package com.ixronex.statistics;

/**
 * 主页 > 点击直播
 */
public interface StaConstant$Click_BuyerHome_Live {

        String event = "直播";

        String id = "10052";
}
